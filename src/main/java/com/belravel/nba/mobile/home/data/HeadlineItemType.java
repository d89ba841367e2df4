package com.belravel.nba.mobile.home.data;

/**
 * What a headline page of the legacy home shows.
 */
public enum HeadlineItemType {
    GAME,
    DRAFT,
    KEYDATES,
    PHOTO,
    WEB,
    UNKNOWN;

    public static HeadlineItemType fromString(String value) {
        if (value != null) {
            for (HeadlineItemType type : values()) {
                if (type.name().equalsIgnoreCase(value.trim())) return type;
            }
        }
        return UNKNOWN;
    }
}
