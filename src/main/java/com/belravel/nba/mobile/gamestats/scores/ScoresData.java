package com.belravel.nba.mobile.gamestats.scores;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The scores feed: games grouped by day, days in feed order.
 */
public class ScoresData extends ArrayList<ScoresDay> {

    private static final long serialVersionUID = -2885466862402557470L;

    public ScoresData(Node node) {
        super(node.countChildrenWithName("Day"));
        for (Node dayNode : node.getChildrenWithName("Day")) {
            add(new ScoresDay(dayNode));
        }
    }
}
