package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A whole-league standings table. Its own stats group holds the column headers; the teams
 * follow in feed order, and a divider is drawn after row dividerIndex (-1 for none).
 */
public class League extends StatsGroups implements Serializable {

    private static final long serialVersionUID = 6106937720384961905L;

    public final String name;
    public final int dividerIndex;
    public final ArrayList<Standing> teams = new ArrayList<>();

    public League(Node node) {
        super(node.getChildWithName("Header"));
        name = node.getAttributeWithName("Name");
        dividerIndex = node.getIntAttributeWithName("DividerIndex", -1);
        for (Node teamNode : node.getChildWithName("Teams").getChildrenWithName("Team")) {
            teams.add(new Standing(teamNode));
        }
    }
}
