package com.belravel.nba.mobile.statistics.player.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of a player's season-by-season stats (regular season, playoffs...): its heading, its
 * column headers and one row per season.
 */
public class PlayerStatSection extends StatsGroups implements Serializable {

    private static final long serialVersionUID = -6735569604090212437L;

    public final String heading;
    public final ArrayList<RecentGameStats.StatsRow> seasons = new ArrayList<>();

    public PlayerStatSection(Node node) {
        super(node.getChildWithName("Header"));
        heading = node.getAttributeWithName("Heading");
        for (Node season : node.getChildWithName("Seasons").getChildrenWithName("Season")) {
            seasons.add(new RecentGameStats.StatsRow(season));
        }
    }
}
