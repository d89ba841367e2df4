/*
 * Stand-in for com.adobe.mediacore.PSDKConfig of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): process-wide lists of the playlist tags that mark ads
 * and of the tags the app subscribes to.
 */
package com.adobe.mediacore;

public final class PSDKConfig {

    private static String[] adTags = new String[0];
    private static String[] subscribedTags = new String[0];

    private PSDKConfig() {
    }

    public static synchronized void setAdTags(String[] tags) {
        adTags = tags != null ? tags.clone() : new String[0];
    }

    public static synchronized void setSubscribedTags(String[] tags) {
        subscribedTags = tags != null ? tags.clone() : new String[0];
    }
}
