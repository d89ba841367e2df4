package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.util.AttributeSet;

import com.belravel.common.android.ui.AutoResizeTextView;

/**
 * The AutoResizeTextView (a FontTextView whose text shrinks until it fits) under the name the layouts and
 * their bindings use; the stats tables take their header cells as AutoResizeTextViews.
 */
public class AutoResizeFontTextView extends AutoResizeTextView {

    public AutoResizeFontTextView(Context context) {
        super(context);
    }

    public AutoResizeFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
