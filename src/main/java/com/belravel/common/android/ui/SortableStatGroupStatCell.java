/*
 * Builds a horizontal row in code: a number column at least 32dp wide, a single-line name that
 * takes the leftover width, and an end-aligned year. Selection shades only the name, using a
 * static colour, so setSelectedColor affects every cell the next time its selection changes.
 */
package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.fonts.FontTextView;

/**
 * A player row of a sortable stats list: number, name and year. A selected row (the sorted one)
 * is shaded with the colour set by setSelectedColor, shared by all such cells.
 */
public class SortableStatGroupStatCell extends LinearLayout {

    private static final int PADDING_DP = 8;
    private static int selectedColor = Color.TRANSPARENT;

    public final LinearLayout row_view;
    public final FontTextView number;
    public final FontTextView name;
    public final FontTextView year;

    public static void setSelectedColor(int color) {
        selectedColor = color;
    }

    public SortableStatGroupStatCell(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // row_view is the cell itself, not a separate child view.
        row_view = this;
        int padding = UiUtils.pixelsFromDips(PADDING_DP, context);
        setPadding(padding, padding, padding, padding);
        number = new FontTextView(context);
        // PADDING_DP * 4 gives 32dp, so short numbers still line up as a column.
        number.setMinWidth(UiUtils.pixelsFromDips(PADDING_DP * 4, context));
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        name = new FontTextView(context);
        name.setSingleLine(true);
        // Width 0 with weight 1 gives the name whatever width the number and year leave.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        year = new FontTextView(context);
        year.setGravity(Gravity.END);
        addView(year, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // While selectedColor is still TRANSPARENT, the default, a selected row shows no shade.
        name.setBackgroundColor(selected ? selectedColor : Color.TRANSPARENT);
    }
}
