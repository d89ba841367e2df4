package com.belravel.common.android.consents.listeners;

import android.app.Activity;

import com.belravel.common.android.consents.YCConsentManager;

/**
 * The consent management platform the app uses: the user's choice per feature (SDK) and per
 * category, and its banner and preference screens.
 */
public interface YCThirdPartyConsentIntegrationInterface {

    boolean isInitialized();

    YCConsentManager.CollectionStatus getFeatureConsentStatus(String featureId);

    YCConsentManager.CollectionStatus getCategoryConsentStatus(String categoryId);

    YCConsentManager.ConsentCategory getConsentCategoryType(String categoryId);

    /** Name of the platform as analytics reports it. */
    String getConsentPlatformAnalyticsName();

    void showConsentBanner(Activity activity);

    void showConsentPreferenceCenter(Activity activity);
}
