package com.belravel.nba.mobile;

import android.location.Location;
import android.widget.TextView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.config.BaseConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** The app base for the settings, messages, offers, feedback and onboarding screen tests. */
public class EngagementTestApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // what the app's start sets up: the team colour, the loading spinner drawables and the
        // image loader
        BaseConfig.setPrimaryColor(String.format("#%06X", 0xFFFFFF & getColor(com.belravel.nba.mobileapp.R.color.team_primary)));
        BaseConfig.setProgressSpinner("progress_spinner");
        BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // kept from an earlier test in this JVM
        }
    }

    @Override public void loadConfig() {}
    @Override public void overrideTextColor(TextView tv) {}
    @Override public void trackEvent(String event) {}
    @Override public void trackEventWithExtras(String event, ArrayList<String> extras) {}
    @Override public void trackMediaEvent(String type, String page, double minutes) {}
    @Override public void startTrackingMediaItem(String page, double totalMinutes, String id, String title) {}
    @Override public void setLocation(Location location) {}
}
