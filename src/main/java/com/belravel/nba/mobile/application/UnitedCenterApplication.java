/*
 * Configures the venue app on top of the league application by setting `Config` flags and a
 * per-league URL map before the base `onCreate` runs. After the base setup it initialises the
 * Facebook SDK, multi-league logos, a venue calendar resolver and the Ticketmaster and Ignite
 * integrations. It also pins the home activity, reads onboarding state from
 * `LegacyOnboardingConfig`, hides Turner videos and flips the schedule-download switches.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.integrations.ticketmaster.IgniteIntegration;
import com.belravel.integrations.ticketmaster.TMConfigManager;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.util.urlresolver.resolvers.VenueCalendarResolver;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

public class UnitedCenterApplication extends NBAMobileApplication implements ProvideOnboardingConfig {

    @Override
    public void onCreate() {
        // Set before `super.onCreate()` so the base setup and every later `Config` reader already
        // see them.
        Config.USE_TITLE_BAR_LOGO = true;
        Config.cardsHomeActivity = true;
        Config.USE_REDESIGN_CALENDAR = true;
        Config.USE_HERO_PLAYER = true;


        // Maps each league key to its data endpoint; the same `"NHL"` and `"NBA"` keys are
        // registered with `LogoFactory` below.
        HashMap<String, String> leaguesMap = new HashMap<>();

        leaguesMap.put("NHL", "https://app-hockey.example/V2");
        leaguesMap.put("NBA", "https://app-basketball.example/V1");

        Config.initLeagueUrlMap(leaguesMap);

        super.onCreate();

        // Initialises the Facebook SDK only if something else has not already done so.
        if(!FacebookSdk.isInitialized()){
            FacebookSdk.sdkInitialize(this);
        }

        // The base address and maps that lookups with no override league fall back on.
        LogoFactory.init(this);
        // Each `addLeague` call gives the league key, a team resource name, the base logo address
        // and a file-name prefix.
        LogoFactory.multiLeagueInit();
        LogoFactory.addLeague("NHL", "nhl_teams", "https://resources.example/nhl/shared/logos/", "nhl_");
        LogoFactory.addLeague("NBA", "nba_teams", "https://resources.example/nba/shared/logos/", "nba_");

        //Calendar resolver for the "EVENT_CAL" and "EVENT_MAIN" features
        YCUrlResolver.get().addOrOverrideFeatureResolver(new VenueCalendarResolver() {
            @Override
            public String[] getFeatures() {
                return new String[]{"EVENT_CAL", "EVENT_MAIN"};
            }
        });


        // Ticketmaster config is built from the base config URL, the `TM_CONFIG` string, the team
        // colour and an empty final argument.
        TMConfigManager.init(Config.BASE_CONFIG_URL, getString(R.string.TM_CONFIG), ContextCompat.getColor(this, R.color.team_primary), "");
        // Ignite receives the application wrapped in a `MutableContextWrapper`, not the
        // application itself.
        IgniteIntegration.initIgniteIntegration(new MutableContextWrapper(this));


    }

    @Override
    protected Class getHomeActivityClass() {
        // Fixed to the cards home screen, so the package-manager lookup in the parent is never
        // used, including when the parent's `onCreate` builds `YCUrlResolver`.
        return NBAHomeActivity.class;
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public OnboardingConfig provideInstance() {
        // Returns `null`; `onboardingNeedsShown` is overridden below to read
        // `LegacyOnboardingConfig` instead, so the parent's version that calls this method is not
        // used.
        return null;
    }

    @Override
    public boolean onboardingNeedsShown() {
        return LegacyOnboardingConfig.getInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public boolean hideTurnerVideos() {
        // Turner videos are hidden in this app, unlike the parent's default.
        return true;
    }

    @Override
    public boolean includeScheduelDownloadOnScheduleActivity() {
        // Both schedule-download switches differ from the parent: off on the schedule screen,
        // always on for the calendar screen.
        return false;
    }

    @Override
    public boolean includeScheduleDownloadOnCalendarActivity() {
        return true;
    }
}
