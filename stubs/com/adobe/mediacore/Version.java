/*
 * Stand-in for com.adobe.mediacore.Version of the Adobe Primetime TVSDK 1.4 (vendor-distributed,
 * not served by any registry).
 */
package com.adobe.mediacore;

public final class Version {

    private Version() {
    }

    public static String getVersion() {
        return "1.4.34.1702";
    }

    public static String getAVEVersion() {
        return "5.4.0.1702";
    }
}
