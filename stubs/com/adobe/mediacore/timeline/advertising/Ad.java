/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.Ad of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): one ad of an ad break.
 */
package com.adobe.mediacore.timeline.advertising;

public class Ad {

    private final int id;
    private final long duration;
    private final AdAsset primaryAsset;

    public Ad(int id, long duration, AdAsset primaryAsset) {
        this.id = id;
        this.duration = duration;
        this.primaryAsset = primaryAsset;
    }

    public int getId() {
        return id;
    }

    /** ms */
    public long getDuration() {
        return duration;
    }

    public AdAsset getPrimaryAsset() {
        return primaryAsset;
    }
}
