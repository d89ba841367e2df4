/*
 * Parses the team page feed in one constructor, reading each part from its own child element.
 * Identity comes from child texts. Division and conference go to their standings parsers. The last
 * games, the stat groups, the leaders, the team leaders, the buttons, the head-to-head categories
 * and the shooting comparison are each read in turn. The nested classes each parse one kind of
 * child node, and everything is kept as Serializable so the whole object can be stored or passed
 * as one.
 */
package com.belravel.nba.mobile.statistics.team.data;

import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.standings.data.Conference;
import com.belravel.nba.mobile.standings.data.Division;
import com.belravel.nba.mobile.statistics.team.NamedValueStat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The team page feed: the team, its division and conference standings, its last games, its stat
 * groups, its leaders and its buttons, plus its shooting against the league average.
 */
public class TeamData implements Serializable {

    private static final long serialVersionUID = -1573734035393040046L;

    /**
     * A group of team stats under a header, at most four to a group.
     */
    public static class NamedValueStatArray extends ArrayList<NamedValueStat> {

        /**
         * The group is itself an ArrayList, and ArrayList is Serializable, so the stats are
         * serialized as its elements alongside header.
         */
        private static final long serialVersionUID = -2611906700766637013L;

        public final String header;

        /**
         * Adds one NamedValueStat per Stat child, in the order returned, and reads the group's
         * title from the Header attribute.
         */
        NamedValueStatArray(Node node) {
            header = node.getAttributeWithName("Header");
            for (Node statNode : node.getChildrenWithName("Stat")) {
                add(new NamedValueStat(statNode));
            }
        }
    }

    /**
     * A button of the team page and the link it opens.
     */
    public static class TeamButton implements Serializable {

        private static final long serialVersionUID = 4838007400611960787L;

        public final String label;
        public final String iconUrl;
        public final String ycUrl;

        TeamButton(Node node) {
            label = node.getAttributeWithName("Label");
            iconUrl = node.getAttributeWithName("IconUrl");
            // Kept as the raw string of the URL attribute; nothing is parsed here.
            ycUrl = node.getAttributeWithName("URL");
        }
    }

    /**
     * A stat category compared head to head; clientIsHome tells which side is the client's team.
     */
    public static class StatsCategory implements Serializable {

        private static final long serialVersionUID = -5412776110322906211L;

        public final String heading;
        public final boolean clientIsHome;
        public final ArrayList<BoxScoreStat> stats = new ArrayList<>();

        StatsCategory(Node node) {
            heading = node.getAttributeWithName("Heading");
            // Tells which side of each BoxScoreStat below belongs to the client's team.
            clientIsHome = node.getBooleanAttributeWithName("ClientIsHome");
            for (Node statNode : node.getChildrenWithName("Stat")) {
                stats.add(new BoxScoreStat(statNode));
            }
        }
    }

    /**
     * The team's field goal, three point and free throw percentages beside the league's.
     */
    public static class ShootingComparison implements Serializable {

        private static final long serialVersionUID = 1376254316209046128L;

        /**
         * Kept as the feed's strings, in team and league pairs per shot type, with no numeric
         * parsing.
         */
        public final String teamFGAvg, leagueFGAvg, team3PAvg, league3PAvg, teamFTAvg, leagueFTAvg;

        ShootingComparison(Node node) {
            teamFGAvg = node.getAttributeWithName("TeamFG");
            leagueFGAvg = node.getAttributeWithName("LeagueFG");
            team3PAvg = node.getAttributeWithName("Team3P");
            league3PAvg = node.getAttributeWithName("League3P");
            teamFTAvg = node.getAttributeWithName("TeamFT");
            leagueFTAvg = node.getAttributeWithName("LeagueFT");
        }
    }

    public final String id;
    public final String name;
    public final String tricode;
    public final String description;
    public final Division division;
    public final Conference conference;
    public final String lastGamesHeading;
    public final String lastGamesDetail;
    public final ArrayList<ScheduleGameStats> lastGames = new ArrayList<>();
    /**
     * One group per StatGroup child of Stats.
     */
    public final ArrayList<NamedValueStatArray> stats = new ArrayList<>();
    /**
     * Filled from the Category children of Leaders, whose Heading attribute becomes leaderHeading;
     * teamLeaders is filled separately from TeamLeaders.
     */
    public final ArrayList<LeaderGraphStatValue> leaders = new ArrayList<>();
    public final String leaderHeading;
    public final ArrayList<TeamLeaderData> teamLeaders = new ArrayList<>();
    public final ArrayList<TeamButton> teamButtons = new ArrayList<>();
    public final ArrayList<StatsCategory> statsSections = new ArrayList<>();
    public final ShootingComparison leagueAvgShootingComparison;

    /**
     * Child elements are looked up and read at once, with no check here for a missing one.
     */
    public TeamData(Node node) {
        id = node.getTextForChild("Id");
        name = node.getTextForChild("Name");
        tricode = node.getTextForChild("TriCode");
        description = node.getTextForChild("Description");
        division = new Division(node.getChildWithName("Division"));
        conference = new Conference(node.getChildWithName("Conference"));
        // LastGames is looked up once and supplies the heading, the detail and the games.
        Node lastGamesNode = node.getChildWithName("LastGames");
        lastGamesHeading = lastGamesNode.getAttributeWithName("Heading");
        lastGamesDetail = lastGamesNode.getAttributeWithName("Detail");
        for (Node gameNode : lastGamesNode.getChildrenWithName("Game")) {
            lastGames.add(new ScheduleGameStats(gameNode));
        }
        for (Node statsNode : node.getChildWithName("Stats").getChildrenWithName("StatGroup")) {
            stats.add(new NamedValueStatArray(statsNode));
        }
        // Leaders is looked up once, so the heading and the categories come from the same element.
        Node leadersNode = node.getChildWithName("Leaders");
        leaderHeading = leadersNode.getAttributeWithName("Heading");
        for (Node category : leadersNode.getChildrenWithName("Category")) {
            leaders.add(new LeaderGraphStatValue(category));
        }
        for (Node leader : node.getChildWithName("TeamLeaders").getChildrenWithName("Leader")) {
            teamLeaders.add(new TeamLeaderData(leader));
        }
        for (Node button : node.getChildWithName("Buttons").getChildrenWithName("Button")) {
            teamButtons.add(new TeamButton(button));
        }
        // These Category children sit under StatsSections, not Leaders, and go to a different
        // parser.
        for (Node category : node.getChildWithName("StatsSections").getChildrenWithName("Category")) {
            statsSections.add(new StatsCategory(category));
        }
        leagueAvgShootingComparison = new ShootingComparison(node.getChildWithName("ShootingComparison"));
    }
}
