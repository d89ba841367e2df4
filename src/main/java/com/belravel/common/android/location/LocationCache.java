package com.belravel.common.android.location;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the user's venue status was last checked against the server, kept across launches.
 */
public class LocationCache {

    private static final String PREFS = "location cache";
    private static final String KEY_LAST_CHECK = "last venue check";

    /** Records a venue check made now. */
    public static void update(Context context) {
        prefs(context).edit().putLong(KEY_LAST_CHECK, System.currentTimeMillis()).apply();
    }

    /** True when no venue check was made in the last maxAgeMillis. */
    public static boolean isExpired(Context context, long maxAgeMillis) {
        long last = prefs(context).getLong(KEY_LAST_CHECK, 0);
        return last == 0 || System.currentTimeMillis() - last > maxAgeMillis;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
