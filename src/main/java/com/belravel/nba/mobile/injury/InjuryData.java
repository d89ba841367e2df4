package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The injury report feed: the teams (home first, then away) and when it was last updated.
 */
public class InjuryData extends ArrayList<InjuryTeam> {

    private static final long serialVersionUID = -3418700683815036390L;

    public final String updated;

    public InjuryData(Node node) {
        super(node.countChildrenWithName("Team"));
        updated = node.getTextForChild("Updated");
        for (Node teamNode : node.getChildrenWithName("Team")) {
            add(new InjuryTeam(teamNode));
        }
    }
}
