package com.belravel.common.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.analytics.YinzAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.config.BaseConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of every screen: holds the inflater, formatter and UI handler, reports the page view to
 * analytics (and Adobe) while the screen is shown, and runs the registered lifecycle extensions.
 */
public abstract class YinzActivity extends AppCompatActivity implements YinzAnalyticsInterface {

    /** Intent extra with a league whose server this screen loads from. */
    public static final String OVERRIDE_LEAGUE_PARAM = "YinzMenuActiivty override league param";

    /** Colour of the status bar; 0 leaves the theme's colour. */
    public static int STATUS_BAR_COLOR = 0;

    /** Code run at each lifecycle step of every screen (for example to track the shown screen). */
    public static abstract class ActivityLifecycleExtension {
        public abstract void onActivityCreated(Activity activity);

        public abstract void onActivityStarted(Activity activity);

        public abstract void onActivityResumed(Activity activity);

        public abstract void onActivityPaused(Activity activity);

        public abstract void onActivityStopped(Activity activity);

        public abstract void onActivityDestroyed(Activity activity);
    }

    private static final List<ActivityLifecycleExtension> lifecycleExtensions = new ArrayList<>();

    public static void registerLifecycleExtension(ActivityLifecycleExtension extension) {
        synchronized (lifecycleExtensions) {
            if (extension != null && !lifecycleExtensions.contains(extension)) {
                lifecycleExtensions.add(extension);
            }
        }
    }

    public static void unregisterLifecycleExtension(ActivityLifecycleExtension extension) {
        synchronized (lifecycleExtensions) {
            lifecycleExtensions.remove(extension);
        }
    }

    private static List<ActivityLifecycleExtension> extensions() {
        synchronized (lifecycleExtensions) {
            return new ArrayList<>(lifecycleExtensions);
        }
    }

    /** The league this screen was opened for (OVERRIDE_LEAGUE_PARAM); null for the app's own. */
    protected String overrideLeague;

    protected Handler mainHandler;
    protected LayoutInflater inflate;
    protected ViewFormatter format;

    protected String analyticsKeyPageView;
    protected String analyticsKeyPageLoad;
    protected String analyticsKeyRequest;
    private boolean adobePageViewTracked;
    /** Whether this screen's page views are recorded (a screen may turn it off for one showing). */
    protected boolean shouldRecordPageView = true;

    public YinzActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        inflate = LayoutInflater.from(this);
        format = new ViewFormatter();
        Intent intent = getIntent();
        overrideLeague = intent == null ? null : intent.getStringExtra(OVERRIDE_LEAGUE_PARAM);
        if (overrideLeague != null) {
            BaseConfig.pushLeagueOverride(overrideLeague);
        }
        if (STATUS_BAR_COLOR != 0) {
            changeStatusBarColor(STATUS_BAR_COLOR);
        }
        for (ActivityLifecycleExtension e : extensions()) {
            e.onActivityCreated(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycleExtension e : extensions()) {
            e.onActivityStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPageViewAnalytics();
        for (ActivityLifecycleExtension e : extensions()) {
            e.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        endPageViewAnalytics();
        for (ActivityLifecycleExtension e : extensions()) {
            e.onActivityPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycleExtension e : extensions()) {
            e.onActivityStopped(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (overrideLeague != null) {
            BaseConfig.popLeagueOverride(overrideLeague);
            overrideLeague = null;
        }
        for (ActivityLifecycleExtension e : extensions()) {
            e.onActivityDestroyed(this);
        }
    }

    /**
     * Starts the analytics page view of this screen. Screens that track Adobe with variables
     * loaded later (AdobeManager.LoadingAdobeTracker) report to Adobe from
     * loadedAdobeExtraVarsReady instead.
     */
    protected void startPageViewAnalytics() {
        String major = getAnalyticsMajorString();
        adobePageViewTracked = false;
        if (!shouldRecordPageView || major == null || major.isEmpty()) {
            return;
        }
        if (AnalyticsManager.ANALYTICS_ENABLED) {
            analyticsKeyPageView = AnalyticsManager.startPageView(major, getAnalyticsMinorString(), getAnalyticsGanString(), getAnalyticsTeamId());
        }
        if (AdobeManager.ADOBE_ENABLED && !AdobeManager.isVariableLoadingPageView(this)) {
            AdobeManager.trackPageView(major, getAdobePageDetail(), getAdobeExtraVars());
            adobePageViewTracked = true;
        }
    }

    protected void endPageViewAnalytics() {
        if (analyticsKeyPageView != null) {
            AnalyticsManager.endPageView(analyticsKeyPageView);
            analyticsKeyPageView = null;
        }
    }

    /** Reports the Adobe page view with getLoadedAdobeExtraVars, once per showing of the screen. */
    public void loadedAdobeExtraVarsReady() {
        loadedAdobeExtraVarsReady(false);
    }

    /** As loadedAdobeExtraVarsReady(); with again true the view is reported even if it already was. */
    public void loadedAdobeExtraVarsReady(boolean again) {
        String major = getAnalyticsMajorString();
        if (!AdobeManager.ADOBE_ENABLED || major == null || major.isEmpty()) {
            return;
        }
        if (adobePageViewTracked && !again) {
            return;
        }
        AdobeManager.trackPageView(major, getAdobePageDetail(), getAdobeExtraVars(), getLoadedAdobeExtraVars());
        adobePageViewTracked = true;
    }

    /** Variables a LoadingAdobeTracker screen adds to its Adobe page view once its data loaded. */
    public HashMap<String, String> getLoadedAdobeExtraVars() {
        return new HashMap<>();
    }

    /** Variables added to this screen's Adobe page view; subclasses add theirs to the map. */
    protected HashMap<String, String> getAdobeExtraVars() {
        return new HashMap<>();
    }

    /** Detail of the Adobe page name; by default the analytics minor name. */
    protected String getAdobePageDetail() {
        return getAnalyticsMinorString();
    }

    /** Extra data a screen attaches to its analytics events. */
    public Object getAnalyticsExtraDataObject() {
        return null;
    }

    protected int getAnalyticsMajorResource() {
        return 0;
    }

    protected int getAnalyticsMinorResource() {
        return 0;
    }

    @Override
    public String getAnalyticsMajorString() {
        if (getAnalyticsMajorResource() == 0) {
            return null;
        }
        return getResources().getString(getAnalyticsMajorResource());
    }

    @Override
    public String getAnalyticsMinorString() {
        if (getAnalyticsMinorResource() == 0) {
            return null;
        }
        return getResources().getString(getAnalyticsMinorResource());
    }

    /**
     * The major name a yc link gave this screen (YinzMenuActivity.MAJOR_RES_PARAM), else the
     * screen's own.
     */
    public String getAnalyticsMajorForResolver() {
        Intent intent = getIntent();
        String major = intent == null ? null : intent.getStringExtra(YinzMenuActivity.MAJOR_RES_PARAM);
        return major == null || major.isEmpty() ? getAnalyticsMajorString() : major;
    }

    /** As getAnalyticsMajorForResolver, for the minor name. */
    public String getAnalyticsMinorForResolver() {
        Intent intent = getIntent();
        String minor = intent == null ? null : intent.getStringExtra(YinzMenuActivity.MINOR_RES_PARAM);
        return minor == null || minor.isEmpty() ? getAnalyticsMinorString() : minor;
    }

    /** Key of the analytics page load running for this screen's data, or null. */
    public String getAnalyticsKeyPageLoad() {
        return analyticsKeyPageLoad;
    }

    protected String getAnalyticsTeamId() {
        if (BaseConfig.MULTIPLE_URLS) {
            return BaseConfig.CURRENT_URL_ID;
        }
        return null;
    }

    /** The page path "major minor/" used by analytics, or null without a major name. */
    protected String getAnalyticsGanString() {
        String major = getAnalyticsMajorString();
        String minor = getAnalyticsMinorString();
        if (major == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(major);
        if (minor != null && minor.length() > 0) {
            builder.append(minor);
        }
        if (builder.length() == 0 || builder.charAt(builder.length() - 1) != '/') {
            builder.append('/');
        }
        return builder.toString();
    }

    /** The league the screen was opened for (OVERRIDE_LEAGUE_PARAM), or null for the app's own. */
    public String getOverrideLeagueString() {
        return overrideLeague;
    }

    /** The application, which answers the app's customisation questions. */
    public BaseApplication getAppCustomizations() {
        return (BaseApplication) getApplication();
    }

    public void changeStatusBarColor(int color) {
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    protected boolean isLandscapeOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected boolean isPortraitOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_UNDEFINED;
    }

    private YinzMenuActivity.AdSource screenAdSource = YinzMenuActivity.AdSource.NONE;

    /** Which ad server fills this screen's ads; YinzMenuActivity shows them. */
    public void setAdSource(YinzMenuActivity.AdSource adSource) {
        screenAdSource = adSource == null ? YinzMenuActivity.AdSource.NONE : adSource;
    }

    public YinzMenuActivity.AdSource getAdSource() {
        return screenAdSource;
    }
}
