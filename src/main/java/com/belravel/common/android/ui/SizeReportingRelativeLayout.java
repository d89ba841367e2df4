/*
 * Forwards each size change of this RelativeLayout to one optional listener, which is set after
 * construction. Layout itself stays unchanged because onSizeChanged calls the superclass first.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells its listener each time its size changes.
 */
public class SizeReportingRelativeLayout extends RelativeLayout {

    public interface SizeReportListener {
        void onSizeReported(int width, int height, int oldWidth, int oldHeight);
    }

    private SizeReportListener listener;

    public SizeReportingRelativeLayout(Context context) {
        super(context);
    }

    public SizeReportingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeReportingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeReportListener(SizeReportListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set (the default), size changes are simply dropped; setting a listener
        // later does not replay the last size.
        if (listener != null) {
            listener.onSizeReported(w, h, oldw, oldh);
        }
    }
}
