package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A division's standings table. Its own stats group holds the column headers; the teams
 * follow in division rank order, and a divider is drawn after row dividerIndex (-1 for none).
 */
public class Division extends StatsGroups implements Serializable {

    private static final long serialVersionUID = 4520719361904181113L;

    public final String name;
    /**
     * The table's heading; the same as its name.
     */
    public final String heading;
    public final int dividerIndex;
    public final ArrayList<Standing> teams = new ArrayList<>();

    public Division(Node node) {
        super(node.getChildWithName("Header"));
        name = node.getAttributeWithName("Name");
        heading = name;
        dividerIndex = node.getIntAttributeWithName("DividerIndex", -1);
        for (Node teamNode : node.getChildWithName("Teams").getChildrenWithName("Team")) {
            teams.add(new Standing(teamNode));
        }
        Collections.sort(teams, Comparator.comparingInt(s -> s.div_rank));
    }

    /** True when the division lists no teams. */
    public boolean isEmpty() {
        return teams.isEmpty();
    }
}
