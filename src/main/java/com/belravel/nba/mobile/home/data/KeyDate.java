package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One key date of the offseason headline (draft, free agency...): its title and date text.
 */
public class KeyDate implements Serializable {
    public final String title;
    public final String date;

    public KeyDate(Node node) {
        title = node.hasAttributeWithName("Title") ? node.getAttributeWithName("Title") : node.getTextForChild("Title");
        String raw = node.hasAttributeWithName("Date") ? node.getAttributeWithName("Date") : node.getTextForChild("Date");
        // Dates may carry "$d{<iso date>|<format>}" tokens, formatted like the other home texts.
        date = HomeData.dateFormattedStringFromRawList(raw);
    }
}
