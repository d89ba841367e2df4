/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.AdAsset of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): a media asset of an ad.
 */
package com.adobe.mediacore.timeline.advertising;

import com.adobe.mediacore.MediaResource;

public class AdAsset {

    private final int id;
    private final MediaResource mediaResource;

    public AdAsset(int id, MediaResource mediaResource) {
        this.id = id;
        this.mediaResource = mediaResource;
    }

    public int getId() {
        return id;
    }

    public MediaResource getMediaResource() {
        return mediaResource;
    }
}
