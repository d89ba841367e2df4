/*
 * Stand-in for com.adobe.mediacore.qos.LoadInfo of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): one download made by the player (playlist or
 * fragment).
 */
package com.adobe.mediacore.qos;

public class LoadInfo {

    private final String url;
    private final long size;
    private final long mediaDuration;
    private final long downloadDuration;
    private final int periodIndex;

    public LoadInfo(String url, long size, long mediaDuration, long downloadDuration, int periodIndex) {
        this.url = url;
        this.size = size;
        this.mediaDuration = mediaDuration;
        this.downloadDuration = downloadDuration;
        this.periodIndex = periodIndex;
    }

    public String getUrl() {
        return url;
    }

    /** bytes */
    public long getSize() {
        return size;
    }

    /** ms of media described by the download */
    public long getMediaDuration() {
        return mediaDuration;
    }

    /** ms the download took */
    public long getDownloadDuration() {
        return downloadDuration;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }
}
