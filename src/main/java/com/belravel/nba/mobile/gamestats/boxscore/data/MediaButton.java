package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A watch or listen button of a box score: its label, icon and the link it opens.
 */
public class MediaButton implements Serializable {

    private static final long serialVersionUID = -7395116745040127520L;

    public String title;
    public String imageUrl;
    public String url;

    public MediaButton(Node node) {
        title = node.getTextForChild("Title");
        imageUrl = node.getTextForChild("ImageUrl");
        url = node.getTextForChild("URL");
        if (url.isEmpty()) {
            url = node.getTextForChild("Url");
        }
    }
}
