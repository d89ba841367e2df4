/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.AdBreak of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): a break of ads at a time of the timeline.
 */
package com.adobe.mediacore.timeline.advertising;

import java.util.ArrayList;
import java.util.List;

public class AdBreak {

    public enum Type {
        PRE_ROLL, MID_ROLL, POST_ROLL
    }

    private final Type type;
    private final long time;
    private final List<Ad> ads;

    public AdBreak(Type type, long time, List<Ad> ads) {
        this.type = type;
        this.time = time;
        this.ads = ads != null ? new ArrayList<Ad>(ads) : new ArrayList<Ad>();
    }

    public Type getType() {
        return type;
    }

    /** ms */
    public long getTime() {
        return time;
    }

    /** ms, the sum of the ads' durations */
    public long getDuration() {
        long total = 0;
        for (Ad ad : ads) {
            total += ad.getDuration();
        }
        return total;
    }

    public int size() {
        return ads.size();
    }
}
