package com.belravel.common.android.consents.listeners;

import android.content.Context;

/** A feature (integration) that re-applies its consent when the user's consents change. */
public interface YCFeatureOnConsentUpdateListener {
    void consentUpdated(Context context);
}
