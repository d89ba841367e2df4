/*
 * Decides whether to open the web URL from the host login configuration, and opens it in a browser
 * or an in-app web view. The URL opens on the first call in a process, when at least five minutes
 * have passed since the last opening, or when it differs from the URL stored in preferences. The
 * stored URL persists across launches. The timer is a static AtomicLong that exists only per
 * process, and clearSavedState resets it to 0.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TmxWebUriHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public class TmxWebURLHelper {
    private static final String TAG = TmxWebURLHelper.class.getSimpleName();
    private static final String WEB_URL_EXTERNAL = "external";
    private static final String WEB_URL_INTERNAL = "internal";
    private static final String WEB_URL_PREFS = "presence_sdk_WebURLPrefStorage";
    private static final String PREF_LAST_WEB_URL_SHOW = "web_url_last_show";
    /**
     * The limit is 300,000 ms, which is five minutes.
     */
    private static final long limit = 1000 * 60 * 5; // interval after which the web URL is shown again
    /**
     * A value of 0 means nothing has been shown in this process yet.
     */
    private static AtomicLong lastTime = new AtomicLong(0);

    public static void checkIfShowWebURL(final Context context) {
        TMLoginConfiguration configuration =
                ConfigManager.getInstance(context).getLoginConfiguration(TMLoginApi.BackendName.HOST);
        if (configuration == null) {
            Log.e(TAG, "Configuration is not available. Maybe retrieving cached configuraiton failed.");
            return;
        }
        String url = configuration.getWebViewURL();
        // This runs before the time test, so a new URL is saved to preferences even when nothing
        // is opened afterwards.
        boolean isUpdated = updateWebURL(context, url);
        if (isTimePassToShow() || isUpdated) {
            // The timer is restarted before the URL is validated, so an invalid URL still starts a
            // new five-minute wait.
            lastTime.set(System.currentTimeMillis());
        } else {
            return;
        }

        if (configuration.getLaunchURL() == null || url.isEmpty() || !checkURL(url)) return;
        // The launch mode must be exactly "external" or "internal". Any other value only logs an
        // error.
        switch (configuration.getLaunchURL()) {
            case WEB_URL_EXTERNAL:
                TmxWebUriHelper.openWebUriExternal(context, url);
                break;
            case WEB_URL_INTERNAL:
                context.startActivity(TmxWebUriHelper.openWebUriWebView(context, url));
                break;
            default:
                Log.e(TAG, "Web URL launch method unknown");
        }
    }

    private static boolean checkURL(final String url) {
        try {
            // Construction is used only as a syntax check. The URL object is discarded.
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            Log.e(TAG, "apigee web url is invalid.");
            return false;
        }
    }

    public static void clearSavedState() {
        // clear web URL timer
        lastTime.set(0);
    }

    private static boolean isTimePassToShow() {
        long currTime = System.currentTimeMillis();
        long lastTimeValue = lastTime.get();
        // With the last showing at time T, a call at T+299,999 ms returns false and a call at
        // T+300,001 ms returns true.
        return 0 == lastTimeValue || ((currTime - lastTimeValue) > limit);
    }

    private static boolean updateWebURL(Context context, final String url) {
        boolean isUpdated = false;
        SharedPreferences preferences =
                context.getSharedPreferences(WEB_URL_PREFS, Context.MODE_PRIVATE);
        String lastWebURL = preferences.getString(PREF_LAST_WEB_URL_SHOW, "");
        // An empty stored value counts as a change, so the first URL ever seen is saved and
        // reported as updated.
        if (TextUtils.isEmpty(lastWebURL) || !TextUtils.equals(lastWebURL, url)) {
            isUpdated = true;
            preferences.edit().putString(PREF_LAST_WEB_URL_SHOW, url).apply();
        }
        return isUpdated;
    }
}
