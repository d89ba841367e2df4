/*
 * Tracks which third-party features and consent categories the user allows. It reads name-to-id
 * maps from the "consent_config" XML once, asks a pluggable consent listener for live statuses,
 * and compares them with YCConsentCache. When a status has changed, it registers an analytics
 * event and writes the new value to the cache; the boolean getters then return what the cache
 * holds. onConsentUpdate refreshes every category and feature, updates AnalyticsManager, posts
 * RxBus events and may show a popup. All state is static, so the singleton must be built before
 * any getter runs, and until a listener is set every feature reads as allowed.
 */
package com.belravel.common.android.consents;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.R;
import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.consents.cache.YCConsentCache;
import com.belravel.common.android.consents.events.ForceRefreshProfileOnConsentUpdate;
import com.belravel.common.android.consents.events.YCConsentUpdate;
import com.belravel.common.android.consents.listeners.YCOnConsentUpdate;
import com.belravel.common.android.consents.listeners.YCThirdPartyConsentIntegrationInterface;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YCConsentManager implements YCOnConsentUpdate {
    private static Context appContext;
    /**
     * Maps each Feature's Name attribute to its Id; the Id, not the name, is the key used with the
     * listener and the cache. If the config repeats a Name, the last entry wins.
     */
    private static Map<String, String> features;
    /**
     * Maps each Category's Name attribute to its Id, under the same rules as features.
     */
    private static Map<String, String> categories;
    /**
     * Shared by every caller. While it is null, feature getters return true and category statuses
     * are read from the cache only.
     */
    private static YCThirdPartyConsentIntegrationInterface consentListener;
    private static YCConsentManager INSTANCE;
    private static final String TAG = "YCConsentManager";

    /**
     * Rebuilt by updateConsentStates. getAllowedConsentCategories hands out this same list object,
     * so holders of it see later rebuilds.
     */
    private static List<ConsentCategory> allowedConsentCategories = new ArrayList<>();

    /**
     * Only the first call creates the manager; later calls, even with another context, keep the
     * first instance and its config.
     */
    public static void init(Context context) {
        INSTANCE = getInstance(context);
    }

    /**
     * Double-checked so that the XML config is parsed once, even if threads race on the first
     * call.
     */
    public static YCConsentManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (YCConsentManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YCConsentManager(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Resets both maps and refills them from the config; a manager built later would replace the
     * static maps that every caller shares.
     */
    private YCConsentManager(Context context) {
        features = new HashMap<>();
        categories = new HashMap<>();
        appContext = context;
        YCConsentCache.getInstance(appContext);
        Node config = ConfigLoader.retrieveConfig("consent_config");
        Node consentFeaturesNode = config.getChildWithName("Features");
        for (Node consentNode : consentFeaturesNode.getChildrenWithName("Feature")){
            Log.d(TAG, "YCConsentManager() called: sdk: [" +consentNode.getAttributeWithName("Name")+ "], id = [" +consentNode.getAttributeWithName("Id") +"]");
            features.put(consentNode.getAttributeWithName("Name"), consentNode.getAttributeWithName("Id"));
        }

        Node consentCategoryNode = config.getChildWithName("Categories");
        for (Node categoryConsentNode : consentCategoryNode.getChildrenWithName("Category")){
            Log.d(TAG, "YCConsentManager() called: Category: [" +categoryConsentNode.getAttributeWithName("Name")+ "], id = [" +categoryConsentNode.getAttributeWithName("Id") +"]");
            categories.put(categoryConsentNode.getAttributeWithName("Name"), categoryConsentNode.getAttributeWithName("Id"));
        }
    }

    public void setConsentListener(YCThirdPartyConsentIntegrationInterface listener) {
        consentListener = listener;
    }

    /**
     * The order depends on the cached analytics status. If it was not allowed, AnalyticsManager
     * gets the new status first, so the change events from updateConsentStates are registered
     * after analytics is updated. Otherwise the events are registered while analytics still holds
     * its cached allowed state, and only then is the new status applied.
     */
    @Override
    public void onConsentUpdate(Context context, boolean suppressPopUp) {
        // Update current status if changed
        Log.d(TAG, "onConsentUpdated() called,");
        // Analytics is special Consents SDK is not required for Analytics to work so we check if was previously disabled and enable it.
        if (!getCachedYinzAnalyticsConsentStatus()) {
            AnalyticsManager.onConsentUpdated(context, getYinzAnalyticsConsentStatus());
            updateConsentStates(context);
        } else {
            updateConsentStates(context);
            AnalyticsManager.onConsentUpdated(context, getYinzAnalyticsConsentStatus());
        }

        // Posted on every update, whether or not the popup is suppressed.
        RxBus.getInstance().post(new ForceRefreshProfileOnConsentUpdate());

        if (!suppressPopUp) {
            showPopUp(context);
        }
    }

    /**
     * Category order follows the HashMap key set, so the allowed list has no fixed order. The
     * feature loop keeps only the side effects of getFeatureConsentStatus (events and cache
     * writes); each result is just logged.
     */
    private void updateConsentStates(Context context) {
        allowedConsentCategories.clear();
        for (String categoryName : categories.keySet()) {
            boolean status = getCategoryConsentStatus(categoryName);
            if (status){
                // The listener turns the category Id into the ConsentCategory value stored in the
                // list.
                allowedConsentCategories.add(consentListener.getConsentCategoryType(categories.get(categoryName)));
            }
            Log.d(TAG, "onConsentUpdated() called with: categoryName = [" +categoryName+ "], status = ["+status+"]");
        }

        for (String sdk : features.keySet()) {
            // Analytics is left out here because onConsentUpdate handles it through
            // getYinzAnalyticsConsentStatus.
            if (sdk.equals("belraVelAnalytics")){
                continue;
            }
            boolean status = getFeatureConsentStatus(sdk);
            Log.d(TAG, "onConsentUpdated() called with: sdkName = [" +sdk+ "], status = ["+status+"]");
        }

        // Posted after the cache has been updated, so subscribers that call the getters read the
        // new values.
        RxBus.getInstance().post(new YCConsentUpdate(context));
    }

    /**
     * Each getter passes a fixed feature name that must match a Name in consent_config. Once a
     * listener is set, a name missing from the config gives false.
     */
    public boolean getRoverConsentStatus() {
        return getFeatureConsentStatus("rover");
    }

    public boolean getCueAudioConsentStatus() {
        return getFeatureConsentStatus("cueAudio");
    }

    public boolean getAdobeConsentStatus() {
        return getFeatureConsentStatus("acp");
    }

    public boolean getAdobeHeartBeatConsentStatus() {
        return getFeatureConsentStatus("heartbeat");
    }

    public boolean getAdMobConsentStatus() {
        return getFeatureConsentStatus("adMob");
    }

    public boolean getGoogleImaConsentStatus() {
        return getFeatureConsentStatus("googleIMA");
    }

    public boolean getFirebaseAnalyticsConsentStatus() {
        return getFeatureConsentStatus("firebaseAnalytics");
    }

    public boolean getFacebookConsentStatus() {
        return getFeatureConsentStatus("facebook");
    }

    public boolean getNFLDMAConsentStatus() {
        return getFeatureConsentStatus("nflDma");
    }

    public boolean getUnityConsentStatus() {
        return getFeatureConsentStatus("unity");
    }

    public boolean getVenueNextConsentStatus() {
        return getFeatureConsentStatus("venueNext");
    }

    public boolean getBelraVelConcessionsConsentStatus() {
        return getFeatureConsentStatus("belraVelConcessions");
    }

    public boolean getBelraVelWalletConsentStatus() {
        return getFeatureConsentStatus("belraVelWallet");
    }

    public boolean getGimbalConsentStatus() {
        return getFeatureConsentStatus("gimbal");
    }

    public boolean getLavaConsentStatus() {
        return getFeatureConsentStatus("lava");
    }

    // to retrieve analytics status directly from cache whose default value is true
    public boolean getCachedYinzAnalyticsConsentStatus() {
        // Reads only the cache and never asks the listener, so it can lag behind the platform
        // until getYinzAnalyticsConsentStatus runs.
        String sdkConsentId = features.get("belraVelAnalytics");
        if (features.isEmpty() || consentListener == null) {
            return true;
        } else {
            return YCConsentCache.getInstance(appContext).getConsentStatus(sdkConsentId).equals(CollectionStatus.ALLOWED);
        }
    }

    /**
     * Asks the listener and writes the answer to the cache, but unlike getFeatureConsentStatus it
     * registers no analytics event and does not check isInitialized.
     */
    private CollectionStatus getYinzAnalyticsConsentStatus() {
        String sdkConsentId = features.get("belraVelAnalytics");
        if (features.isEmpty() || consentListener == null) {
            return CollectionStatus.ALLOWED;
        } else {
            CollectionStatus cachedStatus = YCConsentCache.getInstance(appContext).getConsentStatus(sdkConsentId);
            CollectionStatus sdkStatus = consentListener.getFeatureConsentStatus(sdkConsentId);

            // Only update the cached consent status if it differs
            if (!cachedStatus.equals(sdkStatus)) {
                YCConsentCache.getInstance(appContext).updateConsent(sdkConsentId, sdkStatus, appContext);
            }
            return sdkStatus;
        }
    }


    /**
     * Does nothing when no listener is set.
     */
    public void showConsentBanner(Activity activity) {
        if (consentListener != null) {
            consentListener.showConsentBanner(activity);
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    public void showConsentPreferenceCenter(Activity activity) {
        if (consentListener != null) {
            consentListener.showConsentPreferenceCenter(activity);
        }
    }

    /**
     * Example: the cache holds DENIED and the listener reports ALLOWED. A PRIVACY_FEATURE_ALLOWED
     * event is registered, the cache becomes ALLOWED, and the method returns true.
     */
    private boolean getFeatureConsentStatus(String name) {
        String sdkConsentId = features.get(name);

        if (features.isEmpty() || consentListener == null) {
            return true;
        } else {

            // Once a listener exists, a feature that is absent from the config is treated as
            // denied.
            if (TextUtils.isEmpty(sdkConsentId)) {
                return false;
            }

            // Before the listener is initialized, the cached status is returned unchanged.
            if (consentListener != null && consentListener.isInitialized()) {
                CollectionStatus cachedStatus = YCConsentCache.getInstance(appContext).getConsentStatus(sdkConsentId);
                CollectionStatus sdkStatus = consentListener.getFeatureConsentStatus(sdkConsentId);

                // Report and cache the status only when it changed
                if (!cachedStatus.equals(sdkStatus)) {
                    switch (sdkStatus) {
                        case ALLOWED:
                            AnalyticsManager.registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_FEATURE_ALLOWED, name);
                            break;
                        case DENIED:
                            AnalyticsManager.registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_FEATURE_DENIED, name);
                            break;
                        // NOT_COLLECTED, and any value added to the enum later, lands here.
                        default:
                            AnalyticsManager.registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_FEATURE_NOT_COLLECTED, name);
                            break;
                    }
                    YCConsentCache.getInstance(appContext).updateConsent(sdkConsentId, sdkStatus, appContext);
                }
            }

            // Reads the cache again, so the result matches the listener's status after an update
            // and the old cached status otherwise.
            return YCConsentCache.getInstance(appContext).getConsentStatus(sdkConsentId).equals(CollectionStatus.ALLOWED);
        }
    }

    /**
     * Unlike features, there is no shortcut when the listener is null: a configured category still
     * returns its cached status.
     */
    private boolean getCategoryConsentStatus(String category) {
        String consentCategoryId = categories.get(category);

        if (TextUtils.isEmpty(consentCategoryId)) {
            return false;
        }
        if (consentListener != null && consentListener.isInitialized()) {
            CollectionStatus cachedStatus = YCConsentCache.getInstance(appContext).getConsentStatus(consentCategoryId);
            CollectionStatus categoryStatus = consentListener.getCategoryConsentStatus(consentCategoryId);

            // Report and cache the status only when it changed
            if (!cachedStatus.equals(categoryStatus)) {
                // The event label joins the platform name and the category name, e.g. "P" and
                // "Targeting" give "P|Targeting".
                String consentPlatform = consentListener.getConsentPlatformAnalyticsName() + "|" + category;

                switch (categoryStatus) {
                    case ALLOWED:
                        AnalyticsManager.registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_CATEGORY_ALLOWED, consentPlatform);
                        break;
                    case DENIED:
                        AnalyticsManager.registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_CATEGORY_DENIED, consentPlatform);
                        break;
                    default:
                        AnalyticsManager.registerConsentAnalyticsEvent(AnalyticsAction.ActionType.PRIVACY_CATEGORY_NOT_COLLECTED, consentPlatform);
                        break;
                }
                YCConsentCache.getInstance(appContext).updateConsent(consentCategoryId, categoryStatus, appContext);
            }
        }
        return YCConsentCache.getInstance(appContext).getConsentStatus(consentCategoryId).equals(CollectionStatus.ALLOWED);
    }

    /**
     * With the application context, shows a plain notice on the current activity. With an
     * activity, shows a prompt whose OK button opens the preference center. Any other context
     * shows nothing.
     */
    public void showPopUp(Context context) {
        if (context instanceof BaseApplication) {
            Popup.popup(((BaseApplication) context).getCurrentActivity(), context.getString(R.string.consent_preference_change_title), context.getString(R.string.consent_preference_change_desc));
        } else if (context instanceof Activity) {
            Popup.actionPopup((Activity) context,
                    context.getString(R.string.consent_denial_title),
                    context.getString(R.string.consent_denial_desc),
                    () -> showConsentPreferenceCenter((Activity) context),
                    context.getString(R.string.ok),
                    () -> {
                        // do nothing
                    }, context.getString(R.string.consent_dialog_cancel));

        }
    }

    public boolean isConsentManagerInitialized() {
        return consentListener != null && consentListener.isInitialized();
    }

    /**
     * Returns null rather than an empty list when no listener is set, so callers can tell "no
     * consent platform" from "nothing allowed".
     */
    public List<ConsentCategory> getAllowedConsentCategories(){
        if (consentListener != null){
            return allowedConsentCategories;
        } else{
            return null;
        }
    }

    /**
     * Only ALLOWED counts as consent in the boolean getters; DENIED and NOT_COLLECTED both read as
     * false.
     */
    public enum CollectionStatus {
        ALLOWED,
        DENIED,
        NOT_COLLECTED
    }

    /**
     * Values come from the listener's getConsentCategoryType when the allowed list is rebuilt.
     */
    public enum ConsentCategory {
        STRICTLY_NECESSARY,
        PERFORMANCE_AND_LOGGING,
        FUNCTIONAL,
        TARGETING,
        SOCIAL_MEDIA,
        UNKNOWN
    }
}
