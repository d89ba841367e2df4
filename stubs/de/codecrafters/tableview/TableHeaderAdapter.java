// Stand-in for de.codecrafters.tableview.TableHeaderAdapter (SortableTableView, served by no
// registry here): makes the header cell of each column. Widths set here (in dp, by column) size
// the header cells in place of the table's own column widths.
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class TableHeaderAdapter {
    private final Context context;
    private Map<Integer, Integer> columnModelColumnWidths = new HashMap<>();

    public TableHeaderAdapter(Context context) {
        this.context = context;
    }

    public abstract View getHeaderView(int columnIndex, ViewGroup parentView);

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public Resources getResources() {
        return context.getResources();
    }

    public void setColumnWidth(int columnIndex, int widthDp) {
        columnModelColumnWidths.put(columnIndex, widthDp);
    }

    public Map<Integer, Integer> getColumnModelColumnWidths() {
        return columnModelColumnWidths;
    }

    public void setColumnModelColumnWidths(Map<Integer, Integer> columnWidths) {
        columnModelColumnWidths = columnWidths == null ? new HashMap<>() : columnWidths;
    }
}
