package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.fonts.FontTextView;

/**
 * The header row of a sortable stats list: an optional pre-header (the number column) and the
 * header. A tap asks the listener to sort by the section it shows (object); a selected header is
 * shaded with the colour set by setSelectedColor, shared by all such cells.
 */
public class SortableStatGroupHeaderCell extends LinearLayout implements View.OnClickListener {

    private static final int PADDING_DP = 8;
    private static int selectedColor = Color.TRANSPARENT;

    /** Told of taps on a sortable header cell. */
    public interface SortableStatsGroupHeaderCellListener {
        void onSortableStatsGroupHeaderCellClicked(SortableStatGroupHeaderCell view, Object data);
    }

    public final FontTextView pre_header;
    public final FontTextView header;
    public SortableStatsGroupHeaderCellListener listener;
    public Object object;

    public static void setSelectedColor(int color) {
        selectedColor = color;
    }

    public SortableStatGroupHeaderCell(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = UiUtils.pixelsFromDips(PADDING_DP, context);
        setPadding(padding, padding, padding, padding);
        pre_header = new FontTextView(context);
        pre_header.setMinWidth(UiUtils.pixelsFromDips(PADDING_DP * 4, context));
        pre_header.setVisibility(View.GONE);
        addView(pre_header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header = new FontTextView(context);
        header.setSingleLine(true);
        addView(header, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(this);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? selectedColor : Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSortableStatsGroupHeaderCellClicked(this, object);
        }
    }
}
