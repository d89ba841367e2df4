package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The recap video of a game: its id and video URL ({@code <VideoRecap Id=".."><VideoUrl>..}).
 */
public class VideoRecap implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String video_url;

    public VideoRecap(Node node) {
        id = node.hasAttributeWithName("Id") ? node.getAttributeWithName("Id") : node.getTextForChild("Id");
        video_url = node.getTextForChild("VideoUrl");
    }
}
