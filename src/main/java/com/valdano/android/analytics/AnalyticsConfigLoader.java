/*
 * Keeps the current analytic configuration in static state shared across the app. load reuses a
 * cached context whose three identifiers match case-insensitively, or creates a new one, makes it
 * current and refreshes the poster's analytic name. It then either reports success at once when
 * the context is already initialized or downloads the config first. The getters forward to the
 * current context and return null or -1 when there is none.
 */
package com.valdano.android.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsConfigLoader {
    /**
     * Searched by load for a context that matches all three identifiers.
     */
    private static List<AnalyticContext> analyticContexts = new ArrayList<>();
    private static AnalyticContext currentContext;

    public static AnalyticContext getCurrentAnalyticContexts() {
        return currentContext;
    }

    public static String getTrackingAnalytic() {
        if(currentContext == null) return null;
        return currentContext.getTrackingAnalytic();
    }

    public static AnalyticsConstants.ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT getProgressIntevalFormat() {
        if(currentContext == null) return null;
        return currentContext.getProgressIntevalFormat();
    }

    public static int getProgressInteval() {
        // -1 when no context is loaded, alongside a null format, which makes the poster drop
        // progress events.
        if(currentContext == null) return -1;
        return currentContext.getProgressInteval();
    }

    public static Map<String, Map<String, Map<String, String>>> getAnalyticBrandMap() {
        if (currentContext == null) return null;
        return currentContext.getAnalyticEventMap();
    }

    public static void load(String trackingPolicySrc, String trackingPolicyContext, String trackingAnalytic, final AnalyticsConfigLoaderCallback callback) {
        currentContext = null;
        for (AnalyticContext curAnalyticContext : analyticContexts) {
            // The comparison is case-insensitive, and a null argument never matches a cached
            // context.
            if (curAnalyticContext.getTrackingPolicySrc().equalsIgnoreCase(trackingPolicySrc)
                    && curAnalyticContext.getTrackingPolicyContext().equalsIgnoreCase(trackingPolicyContext)
                    && curAnalyticContext.getTrackingAnalytic().equalsIgnoreCase(trackingAnalytic)) {
                currentContext = curAnalyticContext;
                break;
            }
        }
        if (currentContext == null) {
            currentContext = new AnalyticContext(trackingPolicySrc, trackingPolicyContext, trackingAnalytic);
        }
        // Updated as soon as the context is chosen, before any download finishes.
        AnalyticEventPoster.setAnalyticName();
        if (currentContext.isInitialized()) {
            // An initialized context skips the network, and the callback runs on the caller's
            // thread before load returns.
            callback.configLoaded(true);
        } else {
            currentContext.downloadConfig(new AnalyticContext.AnalyticContextListener() {
                @Override
                public void onConfigLoadSuccess() {
                    Log.d("CVP_Analytics", "Analytic Config loaded success");
                    callback.configLoaded(true);
                }

                @Override
                public void onConfigLoadFailure(Exception e) {
                    Log.d("CVP_Analytics", "Analytic Config loaded failure");
                    // The callback gets only false; the exception is not passed on.
                    callback.configLoaded(false);
                }
            });
        }
    }

    public interface AnalyticsConfigLoaderCallback {
        void configLoaded(boolean success);
    }
}
