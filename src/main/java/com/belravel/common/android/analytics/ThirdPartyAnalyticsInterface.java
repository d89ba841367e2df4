package com.belravel.common.android.analytics;

import android.location.Location;

import java.util.ArrayList;

/**
 * Analytics of a third party, implemented by the application: page events, media tracking and
 * the user's location.
 */
public interface ThirdPartyAnalyticsInterface {

    void trackEvent(String event);

    void trackEventWithExtras(String event, ArrayList<String> extras);

    void startTrackingMediaItem(String page, double totalMinutes, String id, String title);

    void trackMediaEvent(String type, String page, double minutes);

    void setLocation(Location location);
}
