package com.belravel.common.android.ads;

import java.util.Locale;

/**
 * Kinds of ads the ad server sends (the "type" of an AdsData.Ad).
 */
public class AdData {

    public enum Type {
        IMAGE, WEBPAGE, AUDIO, VIDEO, YOUTUBE, DOUBLECLICK, WEB_ADVIEW, DEEPLINK, UNKNOWN;

        /** Case-insensitive; "DC" is DOUBLECLICK, "WEB" WEB_ADVIEW; an empty type is a plain IMAGE. */
        public static Type fromString(String type) {
            if (type == null || type.trim().isEmpty()) {
                return IMAGE;
            }
            String t = type.trim().toUpperCase(Locale.US);
            switch (t) {
                case "DC":
                    return DOUBLECLICK;
                case "WEB":
                    return WEB_ADVIEW;
                default:
                    try {
                        return valueOf(t);
                    } catch (IllegalArgumentException e) {
                        return UNKNOWN;
                    }
            }
        }
    }
}
