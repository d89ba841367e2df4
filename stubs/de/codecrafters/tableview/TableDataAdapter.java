// Stand-in for de.codecrafters.tableview.TableDataAdapter (SortableTableView, served by no
// registry here): one row per data item, laid out as a horizontal row of the cells
// getCellView makes, sized by the columns of the TableView it is set on.
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TableDataAdapter<T> extends ArrayAdapter<T> {
    private final List<T> data;
    TableView<?> table;

    public TableDataAdapter(Context context, T[] data) {
        this(context, new ArrayList<>(Arrays.asList(data)));
    }

    public TableDataAdapter(Context context, List<T> data) {
        super(context, -1, data);
        this.data = data;
    }

    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);

    public T getRowData(int rowIndex) {
        return getItem(rowIndex);
    }

    public List<T> getData() {
        return data;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    /** The number of columns of the table this adapter is set on. */
    public int getColumnCount() {
        return table == null ? 0 : table.getColumnCount();
    }

    @Override
    public View getView(int rowIndex, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int columns = getColumnCount();
        for (int column = 0; column < columns; column++) {
            View cell = getCellView(rowIndex, column, row);
            if (cell == null) {
                cell = new View(getContext());
            }
            row.addView(cell, table.cellLayoutParams(column, -1));
        }
        return row;
    }
}
