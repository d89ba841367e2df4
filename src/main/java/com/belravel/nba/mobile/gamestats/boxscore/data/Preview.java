package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The pre-game preview of a box score: a headline and its text.
 */
public class Preview implements Serializable {

    private static final long serialVersionUID = 8816413352938069153L;

    public String title;
    public String text;
    public String imageUrl;

    public Preview(Node node) {
        title = node.getTextForChild("Title");
        text = node.getTextForChild("Text");
        imageUrl = node.getTextForChild("ImageUrl");
    }
}
