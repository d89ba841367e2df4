/*
 * Stand-in for com.adobe.mediacore.utils.StringUtils of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry).
 */
package com.adobe.mediacore.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** true for null or "" */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
