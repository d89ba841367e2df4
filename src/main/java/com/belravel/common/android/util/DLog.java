/*
 * Wraps android.util.Log. Verbose, debug and warning calls pass through only while the global
 * LOGGING flag is on. The verbose overloads that take a logging argument let the caller decide for
 * each call. Every message goes through String.valueOf, so a null message logs "null" instead of
 * failing.
 */
package com.belravel.common.android.util;

import android.util.Log;

/**
 * Debug log. Verbose, debug and warning messages go to logcat only while {@link #LOGGING} is on;
 * errors are always logged.
 */
public class DLog {

    public static final String DEFAULT_TAG = "YinzCam";

    /**
     * Read on every call, so changing it takes effect from the next message.
     */
    public static boolean LOGGING = false;

    public static void v(String msg) {
        v(DEFAULT_TAG, msg, LOGGING);
    }

    public static void v(String tag, String msg) {
        v(tag, msg, LOGGING);
    }

    public static void v(String msg, boolean logging) {
        v(DEFAULT_TAG, msg, logging);
    }

    public static void v(String tag, String msg, boolean logging) {
        if (logging) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (LOGGING) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (LOGGING) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(DEFAULT_TAG, String.valueOf(msg), t);
    }
}
