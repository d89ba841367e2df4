package com.belravel.nba.mobile.util;

import com.belravel.common.android.xml.Node;

/**
 * One Item of a home sub menu tab: its title, the yc:// link it opens, its icon and background
 * image, and its type (keepsake items flagged HighMemory are listed on memory-rich devices only).
 */
public class SubMenuEntry {

    public enum SubMenuEntryType {
        KEEPSAKE, OTHER;

        /** Matching ignores case; other names are OTHER. */
        public static SubMenuEntryType fromString(String value) {
            return "KEEPSAKE".equalsIgnoreCase(value) ? KEEPSAKE : OTHER;
        }
    }

    public SubMenuEntryType type;
    public boolean high_memory;
    public String title;
    public String url;
    public String icon_uri;
    public String backgroundImageUrl;

    public SubMenuEntry(Node node) {
        type = SubMenuEntryType.fromString(node.getAttributeWithName("Type"));
        high_memory = node.getBooleanAttributeWithName("HighMemory");
        title = node.getTextForChild("Title");
        // The upper-case "URL" child takes priority over "Url", as in the navigation menu.
        url = node.hasChildWithName("URL") ? node.getTextForChild("URL") : node.getTextForChild("Url");
        if (node.hasChildWithName("AndroidIconURL")) {
            icon_uri = node.getTextForChild("AndroidIconURL");
        } else if (node.hasChildWithName("IconURL")) {
            icon_uri = node.getTextForChild("IconURL");
        } else {
            icon_uri = node.getTextForChild("Icon");
        }
        backgroundImageUrl = node.getTextForChild("BackgroundImage");
    }
}
