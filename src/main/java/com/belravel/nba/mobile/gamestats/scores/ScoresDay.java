package com.belravel.nba.mobile.gamestats.scores;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One day of the scores feed: its name ("Today", "Sun, Mar 3"...) and its games in feed order.
 */
public class ScoresDay extends ArrayList<ScoresGame> {

    private static final long serialVersionUID = 3316294716123460419L;

    public final String name;

    public ScoresDay(Node node) {
        super(node.countChildrenWithName("Game"));
        name = node.getAttributeWithName("Name");
        for (Node gameNode : node.getChildrenWithName("Game")) {
            add(new ScoresGame(gameNode));
        }
    }
}
