package com.belravel.common.android.location;

/**
 * What a location fix is asked for, and whether it is a one-off fix or a watched fence.
 */
public class GeoDispatcher {

    /** The feature that asked for the fix. */
    public enum UseType {
        MARKET_CHECK, RADIO, VENUE_CHECK, GEOFENCE
    }

    /** A one-off fix, or a position watched until it enters or leaves a radius. */
    public enum FixRequestType {
        SINGLE, MONITOR
    }
}
