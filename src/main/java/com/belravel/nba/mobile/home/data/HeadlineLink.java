package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A link a headline page opens, looked up by id.
 */
public class HeadlineLink implements Serializable {
    public final String id;
    public final String title;
    public final String url;

    public HeadlineLink(Node node) {
        id = node.getAttributeWithName("ID");
        title = node.getTextForChild("Title");
        url = node.getTextForChild("URL");
    }
}
