/*
 * Stores each consent id's status in a private SharedPreferences file as the enum constant's name,
 * and reads it back through getConsentStatus. updateConsent writes only real changes and then
 * reports them to AnalyticsManager. A single process-wide instance is built from the application
 * context.
 */
package com.belravel.common.android.consents.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.consents.YCConsentManager;

/**
 * The last known consent status of each feature and category, kept across launches; a change is
 * reported to analytics. Unknown ids are NOT_COLLECTED.
 */
public class YCConsentCache {

    private static final String PREFS = "yc consent cache";
    private static YCConsentCache instance;

    private final SharedPreferences prefs;

    private YCConsentCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized YCConsentCache getInstance(Context context) {
        if (instance == null) {
            instance = new YCConsentCache(context);
        }
        return instance;
    }

    public YCConsentManager.CollectionStatus getConsentStatus(String id) {
        String value = prefs.getString(id, null);
        if (value == null) {
            return YCConsentManager.CollectionStatus.NOT_COLLECTED;
        }
        try {
            // A stored name that matches no constant falls back to NOT_COLLECTED instead of
            // throwing.
            return YCConsentManager.CollectionStatus.valueOf(value);
        } catch (IllegalArgumentException e) {
            return YCConsentManager.CollectionStatus.NOT_COLLECTED;
        }
    }

    /** Stores status for id, reporting it when it changed. */
    public void updateConsent(String id, YCConsentManager.CollectionStatus status, Context context) {
        // Null and unchanged statuses are ignored. For example, storing NOT_COLLECTED for a
        // never-seen id equals what the read already returns, so nothing is stored or reported.
        if (status == null || status == getConsentStatus(id)) {
            return;
        }
        // apply writes to disk later but updates the in-memory values at once, so the next
        // getConsentStatus already sees the new status.
        prefs.edit().putString(id, status.name()).apply();
        AnalyticsAction.ActionType type;
        switch (status) {
            case ALLOWED:
                type = AnalyticsAction.ActionType.PRIVACY_FEATURE_ALLOWED;
                break;
            case DENIED:
                type = AnalyticsAction.ActionType.PRIVACY_FEATURE_DENIED;
                break;
            default:
                type = AnalyticsAction.ActionType.PRIVACY_FEATURE_NOT_COLLECTED;
        }
        AnalyticsManager.registerConsentAnalyticsEvent(type, id);
    }
}
