package com.belravel.nba.mobile.geofence.model;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The geofences of the app (from the geofence config feed) and the ones the device is inside.
 */
public class GeofenceConfig {
    private final List<YCGeofence> geofences = new ArrayList<>();
    private final Set<YCGeofence> entered = new HashSet<>();

    public GeofenceConfig(Node root) {
        for (Node node : root.getChildrenWithName("Geofence")) {
            geofences.add(new YCGeofence(node));
        }
    }

    public List<YCGeofence> getAllGeofences() {
        return geofences;
    }

    public Set<YCGeofence> getEnteredGeofences() {
        return entered;
    }

    /**
     * Updates the entered set for a new position.
     *
     * @return the geofences whose state changed (entered or left)
     */
    public synchronized List<YCGeofence> updatePosition(double lat, double lon) {
        List<YCGeofence> changed = new ArrayList<>();
        for (YCGeofence geofence : geofences) {
            boolean inside = geofence.contains(lat, lon);
            if (inside != entered.contains(geofence)) {
                if (inside) {
                    entered.add(geofence);
                } else {
                    entered.remove(geofence);
                }
                changed.add(geofence);
            }
        }
        return changed;
    }
}
