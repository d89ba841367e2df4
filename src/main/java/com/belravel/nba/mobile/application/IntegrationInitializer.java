/*
 * Registers the ticketing URL resolvers, sets up the legacy onboarding config and installs the
 * Turner video launcher, all from one `init(Activity)` call. The resolvers go into the shared
 * `YCUrlResolver` singleton, and the launcher is stored in the static
 * `MediaActivity.turnerVideoLauncher`, so both outlive the activity passed in. The launcher does
 * nothing when it is installed. Each time a video is launched it reapplies the player app config
 * and the FreeWheel ad manager settings, then returns an `Intent` for `CvpPlayerActivity` carrying
 * the item's ids as extras.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.valdano.android.AppConfigInfo;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.playerDefaultUI.CvpPlayerActivity;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.integrations.ticketmaster.TMPurchaseUrlResolver;
import com.belravel.integrations.ticketmaster.resolver.TMIgniteGateResolver;
import com.belravel.integrations.ticketmaster.resolver.TicketMasterTicketsUrlResolver;
import com.belravel.integrations.ticketmaster.resolver.TicketmasterPreRetailResolver;
import com.belravel.integrations.ticketmaster.resolver.TicketmasterRetailResolver;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.TurnerLauncherInterface;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdManager;

/**
 * Sets up ticketing resolvers, onboarding and the Turner video player
 */
public class IntegrationInitializer {
    private static boolean appetizeInitialized = false;

    //freewheel ad manager settings
    private static final int FW_NETWORK_ID = 48804; //freewheel network id
    /**
     * Ad server passed to `setServer` on every launch, together with `FW_NETWORK_ID`.
     */
    private static final String FW_AD_SERVER_URL = "https://bea4.v.fwmrm.net";
    private static final String FW_AD_MANAGER_URL = "https://adm.fwmrm.net/p/turner_android_v1/AdManager.fpk";

    /**
     * These three values are returned through the `AppConfigInfo` built on every launch, as its
     * player config context, property name and analytics context.
     */
    private static final String CONTEXT_TEAMS = "teams"; //cvp teams context
    private static final String PROPERTY_NBA = "NBA"; //cvp property id
    private static final String ANALYTICS_CONTEXT = "omniture";
    /**
     * App config address handed to `CvpPlayer.setAppConfiguration` alongside the `AppConfigInfo`.
     */
    private static final String APP_CONFIG = "https://www.league.example/.element/config/2.0/teamapps/cvp/android/appconfig.xml";

    /**
     * Order matters: resolvers first, then onboarding, then the player hooks. The application is
     * used for the colour lookup and onboarding, while the activity itself goes only to the
     * settings checker and `initCvpPlayer`.
     */
    public void init(Activity activity){
        Application application = activity.getApplication();

        // Every resolver here goes through `addOrOverrideFeatureResolver`, not the
        // `addFeatureResolver` used by `NBAMobileApplication`.
        YCUrlResolver.get().addOrOverrideFeatureResolver(new TicketMasterTicketsUrlResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new TMIgniteGateResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new TicketmasterRetailResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new TicketmasterPreRetailResolver());
        // The purchase resolver takes the team colour as a resolved int, read from the application
        // context.
        YCUrlResolver.get().addOrOverrideFeatureResolver(new TMPurchaseUrlResolver(ContextCompat.getColor(application, R.color.team_primary)));

        setupOnboarding(application);
        // The settings checker gets the activity, while the config itself is keyed on the
        // application and `BASE_CONFIG_URL`.
        LegacyOnboardingConfig.init(application, YinzMenuActivity.ONBOARDING_ENABLED, Config.BASE_CONFIG_URL, new DefaultOnboardingSettingsChecker(activity), new DefaultOnboardingPageActionFactory());
        initCvpPlayer(activity);
    }

    private void setupOnboarding(Application application){
    }

    /**
     * Writes process-wide static fields, so a later call replaces the spinner drawables and the
     * launcher for every caller.
     */
    private void initCvpPlayer(Activity activity){
        CvpPlayerActivity.SPINNER_DRAWABLE = R.drawable.progress_spinner;
        CvpPlayerActivity.SPINNER_LOGO_DRAWABLE = R.drawable.progress_spinner_logo;
        // Player and ad setup are deferred into the launcher, so they use the context of each
        // launch, not the activity that ran `init`.
        MediaActivity.turnerVideoLauncher = new TurnerLauncherInterface() {
            @Override
            public Intent launchVideo(Context context, MediaItem mediaItem, String analyticsMajorRes, boolean is360) {
                // The configuration is rebuilt and set again on every launch, and it always
                // returns the application context rather than the caller's context.
                CvpPlayer.setAppConfiguration(new AppConfigInfo() {
                    @Override
                    public Context getApplicationContext() {
                        return context.getApplicationContext();
                    }

                    @Override
                    public String getAnalyticsContext() {
                        return ANALYTICS_CONTEXT;
                    }

                    @Override
                    public String getPlayerConfigContext() {
                        return CONTEXT_TEAMS;
                    }

                    @Override
                    public String getPropertyName() {
                        return PROPERTY_NBA;
                    }
                }, APP_CONFIG);

                // The ad manager is fetched with the application context and reconfigured on every
                // launch before being handed to the player.
                IAdManager adManager = AdManager.getInstance(context.getApplicationContext());
                adManager.setServer(FW_AD_SERVER_URL);
                adManager.setNetwork(FW_NETWORK_ID);
                // Location is optional: when no rough last-known fix exists, the ad manager is
                // left without one.
                Location lastLocation = YinzLocationManager.getRoughLastKnownLocation();
                if (lastLocation != null)
                    adManager.setLocation(lastLocation);
                CvpPlayer.setAdManager(adManager);

                // The extra keys are fixed literal strings under which the player activity
                // receives its inputs.
                Intent intent = new Intent(context, CvpPlayerActivity.class);
                intent.putExtra("Video player activity extra turner video id", mediaItem.contentId);
                intent.putExtra("Video player activity extra analytics major res", analyticsMajorRes);
                // The minor analytics value is the item's `id`, while the video id extra above is
                // its `contentId`.
                intent.putExtra("Video player activity extra analytics minor res", mediaItem.id);
                intent.putExtra("Video player activity extra turner ad section", context.getString(R.string.turner_ad_section));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //Required to start Activity from outside of an Activity context
                return intent;
            }
        };
    }
}
