package com.belravel.common.android.loading.autoupdate;

/**
 * How often screens that update themselves reload their data, in milliseconds; 0 turns it off.
 * The settings screen sets it from the user's choice.
 */
public class AutoupdateManager {

    public static final long DEFAULT_PERIOD = 60 * 1000L;

    public static long AUTOUPDATE_PERIOD = DEFAULT_PERIOD;
}
