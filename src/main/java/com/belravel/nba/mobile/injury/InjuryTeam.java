package com.belravel.nba.mobile.injury;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One team's injury report: its name and its injured players in feed order.
 */
public class InjuryTeam extends ArrayList<InjuryPlayer> {

    private static final long serialVersionUID = 4107404658958553018L;

    public final String name;

    public InjuryTeam(Node node) {
        super(node.countChildrenWithName("Player"));
        name = node.getAttributeWithName("Name");
        for (Node playerNode : node.getChildrenWithName("Player")) {
            add(new InjuryPlayer(playerNode));
        }
    }
}
