package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The photos the legacy home rotates behind its headline: each photo's image and its blurred
 * copy (shown while the headline scrolls).
 */
public class HeadlinePhotoData {

    public static class Photo {
        public final String imageUrl;
        public final String blurredImageUrl;

        Photo(Node node) {
            imageUrl = node.getTextForChild("ImageURL");
            String blurred = node.getTextForChild("BlurredImageURL");
            blurredImageUrl = blurred.isEmpty() ? imageUrl : blurred;
        }
    }

    public final ArrayList<Photo> photos = new ArrayList<>();

    public HeadlinePhotoData(Node node) {
        for (Node photo : node.getChildrenWithName("Photo")) {
            Photo p = new Photo(photo);
            if (!p.imageUrl.isEmpty()) photos.add(p);
        }
    }
}
