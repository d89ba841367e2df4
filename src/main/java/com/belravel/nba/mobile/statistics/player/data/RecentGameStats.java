package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A player's recent games table: its heading, its column headers (its own stats group) and one
 * row per game.
 */
public class RecentGameStats extends StatsGroups implements Serializable {

    private static final long serialVersionUID = 3006906592402386041L;

    public final String heading;
    public final ArrayList<StatsRow> games = new ArrayList<>();

    /**
     * One row of a player stats table.
     */
    public static class StatsRow extends StatsGroups implements Serializable {

        private static final long serialVersionUID = -5524707052289307009L;

        public final String id;
        /** A game row: its date and opponent. */
        public final String date, opponentTriCode;
        /** A season row: the season and the team he played for. */
        public final String year, teamCity, teamMascot;
        /** A player row: who he is. */
        public final String name, number, position, positionLong;

        public StatsRow(Node node) {
            super(node);
            id = node.getAttributeWithName("Id");
            date = node.getAttributeWithName("Date");
            opponentTriCode = node.getAttributeWithName("OpponentTriCode");
            year = node.getAttributeWithName("Year");
            teamCity = node.getAttributeWithName("TeamCity");
            teamMascot = node.getAttributeWithName("TeamMascot");
            name = node.getAttributeWithName("Name");
            number = node.getAttributeWithName("Number");
            position = node.getAttributeWithName("Position");
            positionLong = node.getAttributeWithName("PositionLong");
        }
    }

    public RecentGameStats(Node node) {
        super(node.getChildWithName("Header"));
        heading = node.getAttributeWithName("Heading");
        for (Node game : node.getChildWithName("Games").getChildrenWithName("Game")) {
            games.add(new StatsRow(game));
        }
    }
}
