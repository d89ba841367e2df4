/*
 * Builds a game's player box score from a feed node. It holds each team's TeamSections (name, full
 * name, tri-code and its GamePlayerSection list), the stat column definitions, the team to show
 * first and the unavailable text. The game id comes from the caller and goes to GameStatsData; it
 * is not read from the node.
 */
package com.belravel.nba.mobile.gamestats.player.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsData;

import java.util.ArrayList;

/**
 * The player box score of a game: each team's sections of player lines, what the stat columns
 * mean, and which team to show first.
 */
public class GamePlayerData extends GameStatsData {

    private static final long serialVersionUID = -5313106226213567339L;

    public enum Team {
        Home, Away;

        /**
         * Any value other than "Away" in any letter case yields Home, null and empty included, so
         * "away" gives Away and "Visitor" gives Home.
         */
        static Team fromString(String value) {
            return "Away".equalsIgnoreCase(value) ? Away : Home;
        }
    }

    /**
     * One team's sections, with the team's name for its button.
     */
    public static class TeamSections extends ArrayList<GamePlayerSection> {

        private static final long serialVersionUID = -8227829003917931740L;

        public final String name;
        public final String full_name;
        public final String triCode;

        TeamSections(Node node) {
            name = node.getAttributeWithName("Name");
            String fullName = node.getAttributeWithName("FullName");
            // A blank FullName attribute falls back to the short name.
            full_name = fullName.isEmpty() ? name : fullName;
            triCode = node.getAttributeWithName("TriCode");
            for (Node sectionNode : node.getChildrenWithName("Section")) {
                add(new GamePlayerSection(sectionNode));
            }
        }
    }

    public final TeamSections homeTeam;
    public final TeamSections awayTeam;
    public final ArrayList<StatDefinition> statDefinitions = new ArrayList<>();
    public final Team defaultTeam;
    public final String unavailable_text;

    public GamePlayerData(Node node, String gameId) {
        super(gameId);
        homeTeam = new TeamSections(node.getChildWithName("HomeTeam"));
        awayTeam = new TeamSections(node.getChildWithName("AwayTeam"));
        for (Node definition : node.getChildWithName("StatDefinitions").getChildrenWithName("Stat")) {
            statDefinitions.add(new StatDefinition(definition));
        }
        defaultTeam = Team.fromString(node.getTextForChild("DefaultTeam"));
        unavailable_text = node.getTextForChild("Unavailable");
    }
}
