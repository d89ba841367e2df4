package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * A game page of the headline scroller (box score bar), named by its game id.
 */
public class HeadlineGame extends Headline {
    public final String gameId;

    public HeadlineGame(Node node) {
        super(node);
        gameId = node.hasAttributeWithName("ID") ? node.getAttributeWithName("ID") : node.getText();
    }
}
