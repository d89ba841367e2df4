package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A playoff picture table (seeds as the feed orders them). Its own stats group holds the column headers; the teams
 * follow in feed order, and a divider is drawn after row dividerIndex (-1 for none).
 */
public class Playoff extends StatsGroups implements Serializable {

    private static final long serialVersionUID = 7801366317042291062L;

    public final String name;
    public final int dividerIndex;
    public final ArrayList<Standing> playoff_teams = new ArrayList<>();

    public Playoff(Node node) {
        super(node.getChildWithName("Header"));
        name = node.getAttributeWithName("Name");
        dividerIndex = node.getIntAttributeWithName("DividerIndex", -1);
        for (Node teamNode : node.getChildWithName("Teams").getChildrenWithName("Team")) {
            playoff_teams.add(new Standing(teamNode));
        }
    }
}
