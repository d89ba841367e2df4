package com.belravel.nba.mobile.locator.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page dots of the calendar and locator screens: the same view as the depth chart's
 * {@link com.belravel.nba.mobile.depth.PageControl}, under the name their layouts use.
 */
public class PageControl extends com.belravel.nba.mobile.depth.PageControl {

    public PageControl(Context context) {
        super(context);
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
