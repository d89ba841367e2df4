// Stand-in for com.brightcove.player.model.Video (Brightcove Player SDK): a catalog video, its
// properties and its playable sources (each a map with "url" and "deliveryType").
package com.brightcove.player.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Video {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String DURATION = "duration";
    public static final String SOURCES = "sources";

    private final Map<String, Object> properties;

    public Video(Map<String, Object> properties) {
        this.properties = properties;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getId() {
        Object id = properties.get(ID);
        return id == null ? null : id.toString();
    }

    public String getName() {
        Object name = properties.get(NAME);
        return name == null ? null : name.toString();
    }

    /** Length in milliseconds, or -1 when unknown (such as for a live stream). */
    public int getDuration() {
        Object duration = properties.get(DURATION);
        return duration instanceof Number ? ((Number) duration).intValue() : -1;
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getSources() {
        Object sources = properties.get(SOURCES);
        return sources instanceof List ? (List<Map<String, Object>>) sources : Collections.emptyList();
    }
}
