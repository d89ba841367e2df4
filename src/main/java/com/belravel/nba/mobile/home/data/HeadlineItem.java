package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * A headline page given by type (game, draft, key dates, photo, web page).
 */
public class HeadlineItem extends Headline {
    public final HeadlineItemType type;
    public final String id;
    public final String url;

    public HeadlineItem(Node node) {
        super(node);
        type = HeadlineItemType.fromString(node.getAttributeWithName("Type"));
        id = node.getAttributeWithName("ID");
        url = node.getTextForChild("URL");
    }
}
