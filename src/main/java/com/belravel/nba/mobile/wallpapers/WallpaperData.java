package com.belravel.nba.mobile.wallpapers;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/** The wallpapers feed: its {@code <Wallpaper>} items in feed order. */
public class WallpaperData {

    public final ArrayList<Downloadable> wallpapers = new ArrayList<>();

    public WallpaperData(Node node) {
        for (Node wallpaper : node.getChildrenWithName("Wallpaper")) {
            wallpapers.add(new Downloadable(wallpaper));
        }
    }
}
