// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK). No ad network is
// reached here: initializing only records that the app asked for it.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean sInitialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
