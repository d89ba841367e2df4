package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A clickable title bar button showing one icon, which can be tinted.
 */
public class IconButton extends FrameLayout {

    protected ImageView icon;

    public IconButton(Context context) {
        super(context);
        init();
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClickable(true);
        icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setImageResource(int resId) {
        if (icon != null) {
            icon.setImageResource(resId);
        }
    }

    /** Tints the icon with color. */
    public void setColorFilter(int color) {
        if (icon != null) {
            icon.setColorFilter(color);
        }
    }
}
