package com.belravel.nba.mobile.widget;

/**
 * What one half of the home screen widget shows.
 */
public enum WidgetViewType {
    LOADING,
    MEDIA,
    SCHEDULE,
    SCOREBOARD,
    DRAFT;

    /** The type named by value (any case); null for an unknown or missing name. */
    public static WidgetViewType fromString(String value) {
        if (value != null) {
            for (WidgetViewType type : values()) {
                if (type.name().equalsIgnoreCase(value.trim())) return type;
            }
        }
        return null;
    }
}
