/*
 * Parses the player page feed in one constructor. Each part comes from its own child element: the
 * card, the headline stats, two bar graphs, recent games, the game log, season sections, media and
 * social buttons. Each list holds one entry per matching child. hasGraphs is worked out from the
 * two parsed graphs.
 */
package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The player page feed: his card (bio), his headline stats, his graphs, his recent games and
 * seasons, and his media.
 */
public class PlayerData implements Serializable {

    private static final long serialVersionUID = 4725226087356359401L;

    /**
     * A headline stat of the player ("PPG" 27.1).
     */
    public static class LeaderStat implements Serializable {

        private static final long serialVersionUID = -2370939373001969096L;

        public final String statName;
        public final String statAbbreviation;
        public final String statValue;
        public final String statValueShort;

        /**
         * ShortValue falls back to the full value. With Value "27.1" and an empty ShortValue,
         * statValueShort is "27.1".
         */
        LeaderStat(Node node) {
            statName = node.getAttributeWithName("Name");
            statAbbreviation = node.getAttributeWithName("Abbreviation");
            statValue = node.getAttributeWithName("Value");
            String shortValue = node.getAttributeWithName("ShortValue");
            statValueShort = shortValue.isEmpty() ? statValue : shortValue;
        }
    }

    public final String id;
    public final PlayerCard player_card;
    public final ArrayList<LeaderStat> leaderStats = new ArrayList<>();
    public final BarGraphData seasonBarGraphData;
    public final BarGraphData careerBarGraphData;
    /**
     * True when either graph has at least one point. For example, a season graph with 0 points and
     * a career graph with 12 gives true.
     */
    public final boolean hasGraphs;
    public final ArrayList<RecentGameStats> recent_game_stats = new ArrayList<>();
    /**
     * Holds the same kind of table as recent_game_stats, but filled from the GameLog element's
     * Section children.
     */
    public final ArrayList<RecentGameStats> game_log_data = new ArrayList<>();
    public final ArrayList<PlayerStatSection> stat_sections = new ArrayList<>();
    public final ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /** The player's social links as buttons (icon, colours, link), shown on his card. */
    public final ArrayList<BoxScoreData.HeadlineButton> socialButtons = new ArrayList<>();

    /**
     * Child elements are looked up and read straight away, with no check here for a missing one.
     */
    public PlayerData(Node node) {
        id = node.getTextForChild("Id");
        player_card = new PlayerCard(node.getChildWithName("PlayerCard"));
        for (Node stat : node.getChildWithName("LeaderStats").getChildrenWithName("Stat")) {
            leaderStats.add(new LeaderStat(stat));
        }
        // Both graphs are always built, even with no points, so callers test hasGraphs or points
        // rather than null.
        seasonBarGraphData = new BarGraphData(node.getChildWithName("SeasonGraph"));
        careerBarGraphData = new BarGraphData(node.getChildWithName("CareerGraph"));
        // Reads the points parsed just above, so it has to stay after both graph constructors.
        hasGraphs = !seasonBarGraphData.points.isEmpty() || !careerBarGraphData.points.isEmpty();
        for (Node recent : node.getChildWithName("RecentGames").getChildrenWithName("Section")) {
            recent_game_stats.add(new RecentGameStats(recent));
        }
        for (Node log : node.getChildWithName("GameLog").getChildrenWithName("Section")) {
            game_log_data.add(new RecentGameStats(log));
        }
        for (Node section : node.getChildWithName("StatSections").getChildrenWithName("Section")) {
            stat_sections.add(new PlayerStatSection(section));
        }
        for (Node item : node.getChildWithName("Media").getChildrenWithName("MediaItem")) {
            mediaItems.add(new MediaItem(item));
        }
        // Social buttons use the box score's headline button parser, reading one Button child
        // each.
        for (Node button : node.getChildWithName("SocialButtons").getChildrenWithName("Button")) {
            socialButtons.add(new BoxScoreData.HeadlineButton(button));
        }
    }
}
