/*
 * Limits the size of the compound drawables once, at construction, using two dimension attributes
 * whose default is -1, meaning no limit. If either limit is positive, each non-null drawable is
 * scaled down while its aspect ratio is kept. The width limit is applied first, then the height
 * limit, and the resized drawables are set back in left, top, right, bottom order. Drawables set
 * after construction are not resized.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Text view with support for limiting the compound drawables' width and height
 * via the custom XML attributes 'compoundDrawableWidth' and 'compoundDrawableHeight'.
 */
public class TextViewCustomDrawableSize extends FontTextView {

    private int mDrawableWidth;
    private int mDrawableHeight;

    public TextViewCustomDrawableSize(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TextViewCustomDrawableSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TextViewCustomDrawableSize(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustomDrawableSize, defStyleAttr, defStyleRes);

        try {
            // A value of -1 means the attribute is absent. Only positive values act as limits.
            mDrawableWidth = a.getDimensionPixelSize(R.styleable.TextViewCustomDrawableSize_compoundDrawableWidth, -1);
            mDrawableHeight = a.getDimensionPixelSize(R.styleable.TextViewCustomDrawableSize_compoundDrawableHeight, -1);
        } finally {
            a.recycle();
        }

        // With no positive limit the drawables keep their own bounds, and the work below is
        // skipped.
        if (mDrawableWidth > 0 || mDrawableHeight > 0) {
            initCompoundDrawableSize();
        }
    }

    private void initCompoundDrawableSize() {
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Rect bounds = drawable.getBounds();

                // Height divided by width. For example, a drawable 100 px wide and 50 px high
                // gives 0.5.
                float ratio = (float) bounds.height() / (float) bounds.width();

                float newWidth = bounds.width();
                float newHeight = bounds.height();

                // Only shrinks, never grows. With a width limit of 40, the 100 x 50 drawable
                // becomes 40 x 20.
                if (mDrawableWidth > 0 && newWidth > mDrawableWidth) {
                    newWidth = mDrawableWidth;
                    newHeight = newWidth * ratio;
                }

                // This runs after the width step, so the result meets both limits. A height limit
                // of 15 turns 40 x 20 into 30 x 15.
                if (mDrawableHeight > 0 && newHeight > mDrawableHeight) {
                    newHeight = mDrawableHeight;
                    newWidth = newHeight / ratio;
                }

                // Keeps the top-left corner and rounds the new size to whole pixels.
                bounds.right = bounds.left + Math.round(newWidth);
                bounds.bottom = bounds.top + Math.round(newHeight);
                drawable.setBounds(bounds);
            }
        }
        // Setting the drawables again applies the changed bounds. This call does not reset the
        // bounds to each drawable's own size.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
