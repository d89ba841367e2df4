/*
 * Builds a padded horizontal row of two text views: a number column with a fixed minimum width,
 * then a single-line name that fills the rest. The public fields are filled by the caller after
 * construction.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.fonts.FontTextView;

/** A player row of a stats list: the player's number, then his name. */
public class StatGroupStatCell extends LinearLayout {

    private static final int PADDING_DP = 8;

    /**
     * Points at the cell itself, not at a separate child.
     */
    public final LinearLayout row_view;
    public final FontTextView number;
    public final FontTextView name;

    public StatGroupStatCell(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        row_view = this;
        int padding = UiUtils.pixelsFromDips(PADDING_DP, context);
        setPadding(padding, padding, padding, padding);
        number = new FontTextView(context);
        // Minimum width is four times the padding, 32 dp or 64 px at density 2, so short numbers
        // take equal width and names line up.
        number.setMinWidth(UiUtils.pixelsFromDips(PADDING_DP * 4, context));
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        name = new FontTextView(context);
        name.setSingleLine(true);
        // Width 0 with weight 1 lets the name take whatever width the number leaves.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
