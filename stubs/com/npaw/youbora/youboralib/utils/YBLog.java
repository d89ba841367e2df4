/*
 * Stand-in for the Youbora library v5 logger com.npaw.youbora.youboralib.utils.YBLog (NPAW
 * analytics SDK, not served by any registry): writes to the Android log under the tag "Youbora".
 */
package com.npaw.youbora.youboralib.utils;

import android.util.Log;

public class YBLog {

    private static final String TAG = "Youbora";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
