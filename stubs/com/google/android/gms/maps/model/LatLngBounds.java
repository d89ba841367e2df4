// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Maps SDK): the box between a
// south-west and a north-east corner.
package com.google.android.gms.maps.model;

/**
 * Bounds here come only from two corners: this stub has no builder() and no including(), which the
 * Maps SDK class provides.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** Degrees of longitude covered, also when the box crosses the 180th meridian. */
    double longitudeSpan() {
        double span = northeast.longitude - southwest.longitude;
        return span >= 0 ? span : span + 360.0;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0;
        return new LatLng(lat, southwest.longitude + longitudeSpan() / 2.0);
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        if (southwest.longitude <= northeast.longitude) {
            return southwest.longitude <= point.longitude && point.longitude <= northeast.longitude;
        }
        return southwest.longitude <= point.longitude || point.longitude <= northeast.longitude;
    }
}
