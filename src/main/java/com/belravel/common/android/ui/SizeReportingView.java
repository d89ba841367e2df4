package com.belravel.common.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A cell built from a layout that tells its listener each time its size changes, so a table can
 * size a column to its widest cell.
 */
public class SizeReportingView extends FrameLayout {

    public interface SizeReportListener {
        void onSizeReported(int w, int h, int oldw, int oldh);
    }

    private SizeReportListener listener;

    public SizeReportingView(Context context, int layoutRes, SizeReportListener listener) {
        super(context);
        this.listener = listener;
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, this, true);
        }
    }

    public void setSizeReportListener(SizeReportListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeReported(w, h, oldw, oldh);
        }
    }
}
