/*
 * Builds a padded horizontal row holding one single-line text view that stretches across the
 * remaining width. A tap anywhere on the row becomes one listener call carrying the cell and the
 * value in object. The caller fills header, listener and object after construction, and onClick
 * reads listener and object only at tap time, so either may be changed later.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.fonts.FontTextView;

/** A section header row of a stats list; a tap is reported with the section it shows (object). */
public class StatGroupHeaderCell extends LinearLayout implements View.OnClickListener {

    /**
     * Converted with the context's density, so 8 dp becomes 16 px on every side at density 2.
     */
    private static final int PADDING_DP = 8;

    /** Told of taps on a header cell. */
    public interface StatsGroupHeaderCellListener {
        void onStatsGroupHeaderCellClicked(StatGroupHeaderCell view, Object data);
    }

    public final FontTextView header;
    public StatsGroupHeaderCellListener listener;
    public Object object;

    public StatGroupHeaderCell(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = UiUtils.pixelsFromDips(PADDING_DP, context);
        setPadding(padding, padding, padding, padding);
        header = new FontTextView(context);
        header.setSingleLine(true);
        // Width 0 with weight 1 gives the header all the width left inside the padding.
        addView(header, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap is ignored.
        if (listener != null) {
            listener.onStatsGroupHeaderCellClicked(this, object);
        }
    }
}
