// Stand-in for com.google.android.gms.maps.CameraUpdate (Maps SDK): a camera move, worked out
// against the map's size when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Updates carry only a target with zoom, or bounds with padding, with no tilt or bearing, and
 * every zoom they produce is clamped to 2 through 21 whatever the map.
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    private CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    static CameraUpdate toTarget(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    static CameraUpdate toBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0f, bounds, padding);
    }

    /** Fitting bounds needs the map's size; a plain target does not. */
    boolean needsSize() {
        return bounds != null;
    }

    /** The camera after this update on a map of the given size in pixels. */
    CameraPosition apply(int width, int height, float density) {
        if (bounds == null) {
            return new CameraPosition(target, clampZoom(zoom));
        }
        double tile = 256.0 * density;
        double usableWidth = Math.max(1, width - 2 * padding);
        double usableHeight = Math.max(1, height - 2 * padding);
        double lngFraction = Math.max(bounds.northeast.longitude - bounds.southwest.longitude
                + (bounds.northeast.longitude < bounds.southwest.longitude ? 360.0 : 0.0), 1e-9) / 360.0;
        double latFraction = Math.max(Math.abs(GoogleMap.mercatorY(bounds.northeast.latitude)
                - GoogleMap.mercatorY(bounds.southwest.latitude)), 1e-9);
        double zoomForWidth = Math.log(usableWidth / tile / lngFraction) / Math.log(2);
        double zoomForHeight = Math.log(usableHeight / tile / latFraction) / Math.log(2);
        return new CameraPosition(bounds.getCenter(),
                clampZoom((float) Math.min(zoomForWidth, zoomForHeight)));
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
