/*
 * Builds header cells for a codecrafters TableView from a fixed array of header items. It inflates
 * the given layout for each column and applies any gravity stored by setAlignColumn. Each header's
 * text also serves as its accessibility description unless a separate description is given.
 */
package com.belravel.nba.mobile.statistics.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.accessibility.AccessibilityHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom table adapter where you can set the cell layout programmatically
 * and the alignment of each column.
 */
public class TableHeaderAdapter extends  de.codecrafters.tableview.TableHeaderAdapter {
    /**
     * Inner class to hold one header item
     */
    public static class TableHeaderItem
    {
        public final String value;
        public final String desc;

        public TableHeaderItem(String value, String desc)
        {
            this.value = value;
            this.desc = desc;
        }
    }

    private TableHeaderItem[] mHeaders;
    private final int mHeaderCellLayout;
    private Map<Integer, Integer> mAlignments = new HashMap<Integer, Integer>();

    /**
     * Ctor
     * @param headers n instances of TableHeaderItem
     */
    public TableHeaderAdapter(Context context, int headerCellLayout, TableHeaderItem... headers) {
        super(context);
        mHeaderCellLayout = headerCellLayout;
        mHeaders = headers;
    }

    @Override
    public View getHeaderView(int column, ViewGroup parentView) {
        // The layout's root view must be a TextView, or this cast throws.
        TextView headerCell = (TextView)getLayoutInflater().inflate(mHeaderCellLayout, parentView, false);
        // Alignments are read on each call, so setAlignColumn affects only headers built after it.
        if (mAlignments.containsKey(column)) {
            headerCell.setGravity(mAlignments.get(column));
        }

        // Columns past the end of the header array keep whatever text the layout defines.
        if (column < mHeaders.length) {
            headerCell.setText(mHeaders[column].value);
            // The description falls back to the visible text when desc is null or empty. Empty
            // text then marks the cell not important for accessibility. For example, an item with
            // value "" and desc "Rank" gets the description but is still hidden from
            // accessibility.
            if (TextUtils.isEmpty(mHeaders[column].desc)) {
                headerCell.setContentDescription(mHeaders[column].value);
                headerCell.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                headerCell.setContentDescription(mHeaders[column].desc);
                headerCell.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }

            if (TextUtils.isEmpty(mHeaders[column].value)) {
                headerCell.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }

        AccessibilityHelper.removeDoubleTapToActivate(headerCell);
        return headerCell;
    }

    /**
     * Set the gravity applied to the header cell of a column.
     */
    public void setAlignColumn(int column, int align) {
        mAlignments.put(column, align);
    }
}
