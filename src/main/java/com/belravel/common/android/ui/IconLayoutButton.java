package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

/**
 * An IconButton drawn from a layout: the layout is inflated into the button and the view with
 * the given id becomes its icon.
 */
public class IconLayoutButton extends IconButton {

    public IconLayoutButton(Context context) {
        super(context);
    }

    public IconLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(int layoutRes, int iconId) {
        if (layoutRes == 0) {
            return;
        }
        removeAllViews();
        View content = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(content);
        View found = content.findViewById(iconId);
        if (found instanceof ImageView) {
            icon = (ImageView) found;
        } else if (content instanceof ImageView) {
            icon = (ImageView) content;
        }
    }
}
