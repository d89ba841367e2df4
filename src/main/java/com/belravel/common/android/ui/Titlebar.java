package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belravel.common.android.ui.menu.YinzToolbar;

/**
 * The title bar of a screen's layout; YinzMenuActivity fills it as its YinzToolbar. Position
 * names where a control sits in it (segment buttons, logos).
 */
public class Titlebar extends YinzToolbar {

    public enum Position {
        LEFT, CENTER, RIGHT
    }

    public Titlebar(Context context) {
        super(context);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Titlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
