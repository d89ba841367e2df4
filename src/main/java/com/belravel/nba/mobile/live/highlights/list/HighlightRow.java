/*
 * Immutable row model for the highlights adapters; each constructor fills the fields its row type
 * uses and leaves the rest null or false.
 */
package com.belravel.nba.mobile.live.highlights.list;

import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;

/**
 * One row of a highlights list: a section header, a highlight, the "no highlights" placeholder
 * (text and image), or a link row (rewind, cameras, drives) that may show its description.
 */
public class HighlightRow {

    /**
     * The adapters use the ordinal as the view type and the constant count as the view type count,
     * so adding or reordering constants changes both.
     */
    public enum Type {
        HEADER, HIGHLIGHT, NO_HIGHLIGHTS, REWIND, CAMERAS, DRIVES
    }

    public final Type type;
    public final boolean showDescription;
    public final String header;
    public final Highlight highlight;
    public final String text;
    public final String imageUrl;

    public HighlightRow(Type type) {
        this(type, false);
    }

    public HighlightRow(Type type, boolean showDescription) {
        this(type, showDescription, null, null);
    }

    /**
     * header and highlight are always null here; text and imageUrl are read only for the
     * placeholder row.
     */
    public HighlightRow(Type type, boolean showDescription, String text, String imageUrl) {
        this.type = type;
        this.showDescription = showDescription;
        this.header = null;
        this.highlight = null;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public HighlightRow(HighlightSection section) {
        this.type = Type.HEADER;
        this.showDescription = false;
        this.header = section.title;
        this.highlight = null;
        this.text = null;
        this.imageUrl = null;
    }

    /**
     * Highlight rows always ask for their description; HighlightAdapter still hides an empty one.
     */
    public HighlightRow(Highlight highlight) {
        this.type = Type.HIGHLIGHT;
        this.showDescription = true;
        this.header = null;
        this.highlight = highlight;
        this.text = null;
        this.imageUrl = null;
    }
}
