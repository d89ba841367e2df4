// Stand-in for de.codecrafters.tableview.TableHeaderView (SortableTableView, served by no
// registry here): the header row of a TableView, one cell per column.
package de.codecrafters.tableview;

import android.content.Context;
import android.widget.LinearLayout;

public class TableHeaderView extends LinearLayout {
    public TableHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
