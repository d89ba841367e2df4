/*
 * Stand-in for the NexPlayer SDK base class NexCaptionExtractor (renamed NexPlayer 6.x engine),
 * which the in-tree NexCEA608CaptionExtractor extends: turns a NexClosedCaption into rendering
 * attributes and sizes the font to the rendering area.
 */
package com.lanlaza.nexplayerengine;

import android.graphics.Rect;

import java.util.ArrayList;

abstract class NexCaptionExtractor {

    /** caption rows in the CEA-608 grid, used to size the font to the area's height */
    private static final int CAPTION_ROWS = 15;
    /** size the relative font size is measured against */
    private static final float BASE_FONT_SIZE = 16f;

    /** a run of caption text sharing one style */
    static class NodeString {
        String mString;
        boolean mBold;
        boolean mItalic;
        boolean mUnderLine;
        int mFontColor;
        int mBackgroundColor;
    }

    abstract ArrayList<NexCaptionRenderingAttribute> extract(NexClosedCaption caption);

    abstract void setRenderingArea(Rect area, float captionViewWidth);

    /** One caption row's height, in pixels, for the given area (a 15th of its height). */
    float getFontSize(Rect area) {
        if (area == null || area.height() <= 0) {
            return BASE_FONT_SIZE;
        }
        return (float) area.height() / CAPTION_ROWS;
    }

    /** The font size relative to the base size, e.g. 32px gives 2.0. */
    float getRelativeFontSize(Rect area, float fontSize) {
        if (area == null || fontSize <= 0) {
            return 1f;
        }
        return fontSize / BASE_FONT_SIZE;
    }
}
