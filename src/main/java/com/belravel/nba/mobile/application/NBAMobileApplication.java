/*
 * Provides the app-wide `Application` for the league apps and answers the base class's feature
 * hooks with checks on the `Config` league and flags. Static config loads once when the class
 * loads. `onCreate` first sets up the third-party integration manager, then runs the base
 * `onCreate`, then sets up consent tracking, WebView, ads and Firebase, the URL resolver, loyalty,
 * vertical video and geofencing, in that order. Consent changes arrive over `RxBus` and reapply
 * the Firebase analytics switch. Subclasses adjust setup through overridable hooks such as
 * `getHomeActivityClass`, `getBoxScoreActivityClass`, `shouldEnableCrashlyitcs` and
 * `unitTestGatedInit`.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.consents.events.YCConsentUpdate;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import rx.functions.Action1;

import verticalVideo.VerticalVideoActivity_Impl;
import verticalVideo.VerticalVideoActivity_Impl_nfl;
import verticalVideo.VerticalVideoResolver;

import yinzLiveActivities.LiveActivitiesHelper_impl;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface{

    private static final String TAG = "NBAMobileApplication";

    /**
     * Created as the last step of `onCreate`, with this application as its context.
     */
    private LiveActivitiesHelper_impl helper;

    /**
     * Static and public; it is `null` until `onCreate`, and each `onCreate` replaces it with an
     * empty map.
     */
    public static HashMap<String, String> inlineVideosViewed;

    static{
        // Runs once when the class is loaded, before any instance exists; `loadConfig` repeats the
        // same call and then adds the context-dependent config.
        Config.loadStaticConfig();
        DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
    }

    @Override
    public void onCreate() {
        Configuration config = new Configuration();
        config.setLocale(Locale.ENGLISH);

        // Done before `super.onCreate()`, so the integration manager and its ticket provider are
        // in place when the base class's setup runs.
        YinzThirdPartyIntegrationManager.init();
        // A method reference, so the cached access ticket is read each time the provider is asked,
        // not captured now.
        YinzThirdPartyIntegrationManager.setAccessTicketProvider(BelravelAccountManager::getCachedAccessTicket);



        super.onCreate();
        // After the map reset, every `YCConsentUpdate` posted on the bus re-runs
        // `updateThirdPartyAnalytics` with the update's own context.
        inlineVideosViewed = new HashMap<>();
        //register for consent changes
        RxBus.getInstance().register(YCConsentUpdate.class, new Action1<YCConsentUpdate>() {
            @Override
            public void call(YCConsentUpdate update) {
                //handle third party integrations
                updateThirdPartyAnalytics(update.context);
            }
        });

        // The static status bar colour is shared by all `YinzActivity` screens and taken from
        // `team_primary`.
        YinzActivity.STATUS_BAR_COLOR = ContextCompat.getColor(this, R.color.team_primary);

        // From Android P on, WebView data cannot be shared between processes. Any process whose
        // name differs from the package name, such as a `:`-suffixed service process, gets its own
        // directory suffix; the main process keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!Objects.equals(packageName, processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        MobileAds.initialize(this);
        // Any exception during Firebase setup is only logged, so `onCreate` still goes on to the
        // URL resolver and the rest.
        try {
            FirebaseApp.initializeApp(this);
            // Crashlytics is on only when both the league check and the stored consent are true.
            // For example, a WNBA app without consent gets collection explicitly set to `false`.
            if (shouldEnableCrashlyitcs() && YCConsentManager.getInstance(this).getFirebaseAnalyticsConsentStatus()) {
                Log.d(TAG, "onCreate() called crashlytics logging enabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            } else {
                Log.d(TAG, "onCreate() called crashlytics logging disabled");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            }
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Analytics collection follows consent alone, whatever the league, and is reapplied
            // later by `updateThirdPartyAnalytics`.
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(YCConsentManager.getInstance(this).getFirebaseAnalyticsConsentStatus());
        } catch (Exception e) {
            DLog.v("Caught Firebase exception " + e);
        }

        // Both hooks are virtual, so a subclass override, such as `UnitedCenterApplication`'s
        // fixed home activity, decides what the resolver is built with.
        YCUrlResolver.init(getHomeActivityClass(), getBoxScoreActivityClass());
        urlResolver = YCUrlResolver.get();
        // The loyalty hub's screens and resolvers read the loyalty state LoyaltyManager keeps.
        com.belravel.nba.mobile.rewards.LoyaltyManager.init(this);
        // The NFL build registers the NFL vertical video activity; every other build gets the
        // default one.
        if (Config.isNFLApp()) {
            YCUrlResolver.get().addFeatureResolver(new VerticalVideoResolver(VerticalVideoActivity_Impl_nfl.class));
        } else {
            YCUrlResolver.get().addFeatureResolver(new VerticalVideoResolver(VerticalVideoActivity_Impl.class));
        }

        // Subclass setup in `unitTestGatedInit` is skipped under Robolectric.
        if (!isUnitTesting()) {
            unitTestGatedInit();
        }

        GeofenceManager.init(this, true);

        this.helper = new LiveActivitiesHelper_impl(this);
    }

    /**
     * The league gate checked before the consent check in `onCreate`: only NBA, D-League and WNBA
     * builds may enable Crashlytics.
     */
    protected boolean shouldEnableCrashlyitcs() {
        return Config.isNBAApp() || Config.isNBADLeagueApp()|| Config.isWNBAApp();
    }

    /**
     * Static config is loaded again here before the context config, and the spinner drawables are
     * registered by resource name.
     */
    @Override
    public void loadConfig() {
        DLog.v("Calling laodConfig()in NBAApplication");
        Config.loadStaticConfig();
        Config.loadContextConfig( this );
        // The screens' loading spinner drawables (YinzMenuActivity looks them up by name).
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinner("progress_spinner");
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
    }

    protected void unitTestGatedInit(){
    }

    /**
     * Robolectric is detected by an exact match of `Build.FINGERPRINT` against `"robolectric"`.
     */
    public boolean isUnitTesting(){
        return "robolectric".equals(android.os.Build.FINGERPRINT);
    }

    /**
     * The app's launcher activity is resolved through the package manager and loaded by class
     * name. A missing launch intent or component (NPE), an unknown class, or any other exception
     * falls back to `NBAHomeActivity` for cards-style apps and `HomeActivity` otherwise. Tests
     * take that fallback directly.
     */
    protected Class getHomeActivityClass() {
        if (isUnitTesting()) {
            if (Config.isCardsStyleApp())
                return NBAHomeActivity.class;
            else
                return HomeActivity.class;
        }

        PackageManager packageManager = getBaseContext().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(getBaseContext().getPackageName());
        String className = "";

        try {
            className = intent.getComponent().getClassName();
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
            if (Config.isCardsStyleApp())
                return NBAHomeActivity.class;
            else
                return HomeActivity.class;
        } catch (NullPointerException e) {
            Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
            if (Config.isCardsStyleApp())
                return NBAHomeActivity.class;
            else
                return HomeActivity.class;
        } catch (Exception e) {
            Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION", e);
            if (Config.isCardsStyleApp())
                return NBAHomeActivity.class;
            else
                return HomeActivity.class;
        }
    }

    /**
     * NBA-feature, WNBA and NHL builds use the tabbed game stats screen; all others use the plain
     * box score.
     */
    protected Class getBoxScoreActivityClass(){
        if( Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp()) {
            return GameStatsTabActivity.class;
        } else {
            return BoxScoreActivity.class;
        }
    }

    @Override
    public boolean includeScheduleDownloadOnCalendarActivity(){
        // The calendar screen offers schedule download except in D-League, WNBA and NBL builds.
        return (!Config.isNBADLeagueApp() && !Config.isWNBAApp() && !Config.isNBLApp());
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity(){
        // The schedule screen offers schedule download except in WNBA and NCAA builds.
        return (!Config.isWNBAApp() && !Config.isNCAAApp());
    }

    @Override
    public boolean noTabsOnPlayerStatsPage() {
        return Config.isNHLApp() || Config.isAHLApp();
    }

    @Override
    public boolean useStandingsDivider() {
        return !Config.isNFLApp() && !Config.isWNBAApp();
    }

    @Override
    public void trackEvent(String event) {
    }

    @Override
    public void trackEventWithExtras(String event, ArrayList<String> extras) {
    }

    @Override
    public void overrideTextColor(TextView tv) {
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        // Returns `true` only when the runtime class implements `ProvideOnboardingConfig` and its
        // instance has pages left to show. This class does not implement that interface, so on its
        // own it returns `false`.
        return this instanceof ProvideOnboardingConfig && ((ProvideOnboardingConfig) this).provideInstance().hasOnBoardingPagesToShow();
    }

    /**
     * Reads consent from the given context and switches Firebase analytics collection to match;
     * failures are only logged.
     */
    public void updateThirdPartyAnalytics(Context context) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(YCConsentManager.getInstance(context).getFirebaseAnalyticsConsentStatus());
        } catch (Exception e) {
            DLog.v("Caught Firebase exception " + e);
        }
    }

    @Override
    public boolean hideTurnerVideos() {
        return false;
    }

    @Override
    public boolean hideHeadlineArea(int type) {
        // Only headline type 0 is hidden.
        return type == 0;
    }

    @Override
    public String getSSOPasswordNextButtonText() {
        return "NEXT";
    }

    @Override
    public void startTrackingMediaItem(String page, double totalMinutes, String id, final String title) {

    }

    @Override
    public boolean showAllGamesInHomeFragment() {
        return false;
    }

    @Override
    public void trackMediaEvent(String type, String page, double minutes) {
    }

    @Override
    public void setLocation(Location location) {

    }
}
