package com.belravel.nba.mobile.depth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The box of a player's stat lines shown under his entry in the depth chart and in a plays list
 * row; the lines are stacked top to bottom.
 */
public class StatBox extends LinearLayout {

    public StatBox(Context context) {
        this(context, null);
    }

    public StatBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
