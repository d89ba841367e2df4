package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A competition's (cup, group) standings table. Its own stats group holds the column headers; the teams
 * follow in feed order, and a divider is drawn after row dividerIndex (-1 for none).
 */
public class Competition extends StatsGroups implements Serializable {

    private static final long serialVersionUID = 3840098731140557214L;

    public final String name;
    public final int dividerIndex;
    public final ArrayList<Standing> comp_teams = new ArrayList<>();

    public Competition(Node node) {
        super(node.getChildWithName("Header"));
        name = node.getAttributeWithName("Name");
        dividerIndex = node.getIntAttributeWithName("DividerIndex", -1);
        for (Node teamNode : node.getChildWithName("Teams").getChildrenWithName("Team")) {
            comp_teams.add(new Standing(teamNode));
        }
    }
}
