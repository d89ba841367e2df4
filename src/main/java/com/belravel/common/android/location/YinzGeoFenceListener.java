package com.belravel.common.android.location;

/**
 * Receiver of a location request's outcome: the fix, entering or leaving a watched radius, or a
 * location the app may not use.
 */
public abstract class YinzGeoFenceListener implements YinzLocationManager.GeoPositionFixClientListener {

    public abstract void onEnteringRadius();

    public abstract void onLeavingRadius();

    public abstract void onUnauthorizedLocation(YinzLocationManager.GeoFixRequest request);
}
