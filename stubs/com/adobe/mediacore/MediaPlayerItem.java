/*
 * Stand-in for com.adobe.mediacore.MediaPlayerItem of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): the loaded item of a MediaPlayer.
 */
package com.adobe.mediacore;

public class MediaPlayerItem {

    private final MediaResource resource;
    private final boolean live;
    private final boolean closedCaptions;

    MediaPlayerItem(MediaResource resource, boolean live, boolean closedCaptions) {
        this.resource = resource;
        this.live = live;
        this.closedCaptions = closedCaptions;
    }

    public MediaResource getResource() {
        return resource;
    }

    public boolean isLive() {
        return live;
    }

    public boolean hasClosedCaptions() {
        return closedCaptions;
    }

    @Override
    public String toString() {
        return "MediaPlayerItem{" + resource + ", live=" + live + ", closedCaptions=" + closedCaptions + "}";
    }
}
