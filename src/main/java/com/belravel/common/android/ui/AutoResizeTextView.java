package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.widget.TextViewCompat;

import com.belravel.common.android.ui.fonts.FontTextView;

/**
 * A text view in the app's fonts (FontTextView) whose text shrinks (down to MIN_TEXT_SIZE_SP) until it fits the view.
 */
public class AutoResizeTextView extends FontTextView {

    public static int MIN_TEXT_SIZE_SP = 8;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float maxSp = getTextSize() / getResources().getDisplayMetrics().scaledDensity;
        int max = Math.max(MIN_TEXT_SIZE_SP + 1, Math.round(maxSp));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, MIN_TEXT_SIZE_SP, max, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
