package com.belravel.nba.mobile.home.data;

/**
 * How the legacy home's filter bar shows its tabs: as icons or as text.
 */
public enum FilterBarTabType {
    ICON,
    TEXT;

    /** "TEXT" (any case) gives TEXT; anything else, including an empty value, gives ICON. */
    public static FilterBarTabType fromString(String value) {
        return value != null && value.trim().equalsIgnoreCase("TEXT") ? TEXT : ICON;
    }
}
