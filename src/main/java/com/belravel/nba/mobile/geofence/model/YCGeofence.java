package com.belravel.nba.mobile.geofence.model;

import android.location.Location;

import com.belravel.common.android.xml.Node;

/**
 * A circular area from the geofence config: entering it switches on its push tag.
 * Node form: {@code <Geofence Id="..." Name="..." Latitude="..." Longitude="..." Radius="meters" Tag="..."/>}
 */
public class YCGeofence {
    public final String id;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final String tag;

    public YCGeofence(Node node) {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        latitude = Double.parseDouble(node.getAttributeWithName("Latitude"));
        longitude = Double.parseDouble(node.getAttributeWithName("Longitude"));
        radius = node.getFloatAttributeWithName("Radius", 0);
        tag = node.getAttributeWithName("Tag");
    }

    /** True when the point lies within the radius of the centre. */
    public boolean contains(double lat, double lon) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, lat, lon, distance);
        return distance[0] <= radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof YCGeofence && ((YCGeofence) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
