// Stand-in for de.codecrafters.tableview.TableView (SortableTableView, served by no registry
// here). Lays out, top to bottom, a TableHeaderView (child 0) holding one header cell per column
// and a vertical LinearLayout (child 1) holding one row per data item. Each column has a width
// in dp and a weight (extra space is shared by weight); a width set on the header adapter sizes
// that column's header cell.
package de.codecrafters.tableview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * Rows are plain views stacked in a vertical LinearLayout, and every row is rebuilt through
 * getView with no convertView on each data change or column setting, so this stub neither scrolls
 * nor recycles rows by itself, unlike SortableTableView, whose data rows live in a ListView.
 */
public class TableView<T> extends LinearLayout {
    private static final int DEFAULT_COLUMN_WEIGHT = 1;

    private final TableHeaderView headerView;
    private final LinearLayout rowsView;
    private final SparseIntArray columnWeights = new SparseIntArray();
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int columnCount;
    private TableHeaderAdapter headerAdapter;
    private TableDataAdapter<T> dataAdapter;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            renderRows();
        }

        @Override
        public void onInvalidated() {
            renderRows();
        }
    };

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public TableView(Context context, AttributeSet attributes, int styleAttributes) {
        super(context, attributes, styleAttributes);
        setOrientation(VERTICAL);
        headerView = new TableHeaderView(context);
        rowsView = new LinearLayout(context);
        rowsView.setOrientation(VERTICAL);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(rowsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        render();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnWeight(int columnIndex, int weight) {
        columnWeights.put(columnIndex, weight);
        render();
    }

    public int getColumnWeight(int columnIndex) {
        return columnWeights.get(columnIndex, DEFAULT_COLUMN_WEIGHT);
    }

    /** The column's width in dp (0: sized by weight alone). */
    public void setColumnWidth(int columnIndex, int widthDp) {
        columnWidths.put(columnIndex, widthDp);
        render();
    }

    public int getColumnWidth(int columnIndex) {
        return columnWidths.get(columnIndex, 0);
    }

    public void setHeaderAdapter(TableHeaderAdapter headerAdapter) {
        this.headerAdapter = headerAdapter;
        renderHeader();
    }

    public TableHeaderAdapter getHeaderAdapter() {
        return headerAdapter;
    }

    public void setDataAdapter(TableDataAdapter<T> dataAdapter) {
        if (this.dataAdapter != null) {
            this.dataAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.dataAdapter = dataAdapter;
        if (dataAdapter != null) {
            dataAdapter.table = this;
            dataAdapter.registerDataSetObserver(dataObserver);
        }
        renderRows();
    }

    public TableDataAdapter<T> getDataAdapter() {
        return dataAdapter;
    }

    /** Removes every data row (the header stays). */
    public void clearTableData() {
        if (dataAdapter != null) {
            dataAdapter.clear();
        }
    }

    public void setHeaderBackgroundColor(int color) {
        headerView.setBackgroundColor(color);
    }

    /** Layout params of a cell of the column; headerWidthDp (if not negative) overrides the width. */
    LinearLayout.LayoutParams cellLayoutParams(int columnIndex, int headerWidthDp) {
        int widthDp = headerWidthDp >= 0 ? headerWidthDp : getColumnWidth(columnIndex);
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                getResources().getDisplayMetrics());
        return new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT,
                getColumnWeight(columnIndex));
    }

    private void render() {
        renderHeader();
        renderRows();
    }

    private void renderHeader() {
        headerView.removeAllViews();
        if (headerAdapter == null) {
            return;
        }
        Map<Integer, Integer> headerWidths = headerAdapter.getColumnModelColumnWidths();
        for (int column = 0; column < columnCount; column++) {
            View cell = headerAdapter.getHeaderView(column, headerView);
            if (cell == null) {
                cell = new View(getContext());
            }
            Integer headerWidth = headerWidths.get(column);
            headerView.addView(cell, cellLayoutParams(column, headerWidth == null ? -1 : headerWidth));
        }
    }

    private void renderRows() {
        rowsView.removeAllViews();
        if (dataAdapter == null) {
            return;
        }
        for (int row = 0; row < dataAdapter.getCount(); row++) {
            rowsView.addView(dataAdapter.getView(row, null, rowsView));
        }
    }
}
