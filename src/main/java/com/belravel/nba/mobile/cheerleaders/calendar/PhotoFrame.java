package com.belravel.nba.mobile.cheerleaders.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds one calendar slideshow photo with its overlay (or the locked label when
 * the calendar isn't unlocked).
 */
public class PhotoFrame extends FrameLayout {

    public PhotoFrame(Context context) {
        this(context, null);
    }

    public PhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
