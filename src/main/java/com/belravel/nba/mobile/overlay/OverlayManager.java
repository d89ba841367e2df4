package com.belravel.nba.mobile.overlay;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers, per host screen, that its full-screen overlay has been shown and dismissed. */
public class OverlayManager {

    private static final String PREFS_NAME = "overlay manager preferences";
    private static final String KEY_LAUNCHED_PREFIX = "overlay launched ";

    /** Records that the overlay of host was shown, so it is not shown again. */
    public static void acknowledgeOverlayIsLaunched(Context context, String host) {
        prefs(context).edit().putBoolean(KEY_LAUNCHED_PREFIX + host, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
