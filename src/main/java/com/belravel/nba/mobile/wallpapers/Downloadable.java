package com.belravel.nba.mobile.wallpapers;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * An image the user can download: {@code <Wallpaper Id=".." ThumbUrl=".." DownloadUrl=".."/>}
 * (the thumbnail is shown in the list, the full image is saved).
 */
public class Downloadable implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String id;
    public final String thumb_url;
    public final String download_url;

    public Downloadable(Node node) {
        id = node.getAttributeWithName("Id");
        thumb_url = node.getAttributeWithName("ThumbUrl");
        download_url = node.getAttributeWithName("DownloadUrl");
    }
}
