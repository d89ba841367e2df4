/*
 * Builds a two-part statistics table: a fixed primaryTable for the leading columns up to the stat
 * group's primary index, and a dataTable for the remaining columns. A populate call first rewrites
 * every row's stat descriptions from the given StatsGroup. It then builds headers, column widths
 * and data adapters for each table. Data-column widths are recorded on the primary header adapter
 * and handed to the data header adapter. Last, it optionally sizes the parent view to fit all rows
 * and links cells across the two tables for accessibility traversal.
 */
package com.belravel.nba.mobile.statistics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.belravel.common.android.ui.AutoResizeTextView;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.team.TableHeaderAdapter;
import com.belravel.nba.mobileapp.R;

import de.codecrafters.tableview.TableHeaderView;
import de.codecrafters.tableview.TableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatsTable<T extends StatsGroups> {

    /**
     * Widths and weights come in three sizes chosen by a stat's width code: "L" uses the large
     * pair, "M" the medium pair, and any other code the small pair. In populateData_NEW these
     * widths act as floors and are raised to the measured text width of the column.
     */
    protected static int LARGE_COLUMN_WIDTH = 80;
    protected static int MEDIUM_COLUMN_WIDTH = 48;
    protected static int SMALL_COLUMN_WIDTH = 32;
    protected static int LARGE_COLUMN_WEIGHT = 5;
    protected static int MEDIUM_COLUMN_WEIGHT = 3;
    protected static int SMALL_COLUMN_WEIGHT = 2;

    /**
     * primaryTable holds columns 0 through the primary index and dataTable holds the rest; bind
     * looks both up by id, so the layout given to the constructor must contain both views.
     */
    TableView<T> primaryTable, dataTable;
    /**
     * When true, populate calls skip setHeightBasedOnItems and leave the parent's height alone, so
     * setScrollable must be called before populating.
     */
    private boolean isScrollable;
    private final ViewGroup mParentView;
    private final Context mContext;
    /**
     * Copied from statsGroup.primary at the start of each populate call; getPrimaryColumn, and so
     * any adapter factory override, reads it afterwards.
     */
    private int mPrimaryColumn;
    /**
     * Header cell layout passed to both header adapters; a change through setStatsHeaderCell only
     * affects later populate calls.
     */
    private int mStatsHeaderCell = R.layout.stats_header_cell;

    private void bind(View rootView) {
        dataTable = rootView.findViewById(R.id.data_table);
        primaryTable = rootView.findViewById(R.id.primary_table);
    }

    /**
     * The tables are bound at once, and the same layout's LayoutParams are later rewritten by
     * setHeightBasedOnItems.
     */
    public StatsTable(Context context, ViewGroup layout) {
        mContext = context;
        mParentView = layout;
        bind(mParentView);
    }

    /**
     * @deprecated provide a StatsGroups instead of a StatsGroups
     */
    @Deprecated
    @kotlin.Deprecated(message = "provide a StatsGroups instead of a StatsGroups")
    public void populateData(StatsGroup statsGroup, ArrayList<T> data) {
        // Delegates with scrollTableHeight false, so the parent is sized to fit all rows unless
        // setScrollable(true) was called.
        populateData(statsGroup, data, false);
    }

    /**
     * @deprecated provide a StatsGroups instead of a StatsGroups
     */
    @Deprecated
    @kotlin.Deprecated(message = "provide a StatsGroups instead of a StatsGroups")
    public void populateData(StatsGroup statsGroup, ArrayList<T> data, boolean scrollTableHeight) {

        // The primary index splits statsGroup: with five stats and primary 1, columns 0 and 1 go
        // to primaryTable and columns 2 to 4 go to dataTable.
        mPrimaryColumn = statsGroup.primary;

        // Rewrites each row's descriptions in place, matching by position i, so no section in a
        // row may have more entries than statsGroup or get(i) throws. For a Standing row with team
        // "Bulls" and primary 1, column 2 with base description "Points" becomes "Bulls Points".
        // Other rows keep an empty prefix and get " Points" with a leading space. Columns up to
        // the primary index take the base descriptions unchanged.
        for (T row : data) {
            String prefix = "";
            if (row instanceof Standing) {
                prefix = ((Standing) row).team;
            }

            for (StatsGroup statsSection : row) {
                for (int i = 0; i < statsSection.size(); i++) {
                    SortStat stat = statsSection.get(i);
                    SortStat baseStat = statsGroup.get(i);

                    if (i > mPrimaryColumn) {
                        // non-primary columns get the team name in front of the description
                        stat.pluralDesc = prefix + " " + baseStat.pluralDesc;
                        stat.singluarDesc = prefix + " " + baseStat.singluarDesc;
                    } else {
                        stat.pluralDesc = baseStat.pluralDesc;
                        stat.singluarDesc = baseStat.singluarDesc;
                    }
                }
            }
        }

        // primary table setup
        List<TableHeaderAdapter.TableHeaderItem> primaryHeaderAdapterData = new ArrayList<>();

        // primary table - set headers
        List<SortStat> primaryColumns = statsGroup.subList(0, getPrimaryColumn() + 1);
        // Each primary header shows the stat's value and plural description, and its weight and
        // width follow the width code.
        for (int i = 0; i < primaryColumns.size(); i++) {
            SortStat stat = primaryColumns.get(i);

            primaryHeaderAdapterData.add(new TableHeaderAdapter.TableHeaderItem(stat.value, stat.pluralDesc));
            if (stat.width.equals("L")) {
                primaryTable.setColumnWeight(i, LARGE_COLUMN_WEIGHT);
                primaryTable.setColumnWidth(i, LARGE_COLUMN_WIDTH);
            } else if (stat.width.equals("M")) {
                primaryTable.setColumnWeight(i, MEDIUM_COLUMN_WEIGHT);
                primaryTable.setColumnWidth(i, MEDIUM_COLUMN_WIDTH);
            } else {
                primaryTable.setColumnWeight(i, SMALL_COLUMN_WEIGHT);
                primaryTable.setColumnWidth(i, SMALL_COLUMN_WIDTH);
            }
        }

        // Column count equals the header count, which is primary + 1.
        primaryTable.setColumnCount(primaryHeaderAdapterData.size());

        TableHeaderAdapter PrimaryHeaderAdapter = new TableHeaderAdapter(mContext, mStatsHeaderCell, primaryHeaderAdapterData.toArray(new TableHeaderAdapter.TableHeaderItem[primaryHeaderAdapterData.size()]));
        // Only column 0 of the primary header gets an explicit alignment. In the data cells,
        // column 0 is centered and every later primary column is vertically centered.
        PrimaryHeaderAdapter.setAlignColumn(0, Gravity.START | Gravity.CENTER_VERTICAL);
        primaryTable.setHeaderAdapter(PrimaryHeaderAdapter);

        // primary table - set data
        StatsGroupTableAdapter<T> primaryTableAdapter = createPrimaryTableAdapter(mContext, data);
        primaryTableAdapter.setAlignColumn(0, Gravity.CENTER);
        for (int i = 1; i < primaryColumns.size(); i++)
            primaryTableAdapter.setAlignColumn(i, Gravity.CENTER_VERTICAL);

        primaryTable.setDataAdapter(primaryTableAdapter);
        // The header background uses the team_secondary color resource.
        primaryTable.setHeaderBackgroundColor(mContext.getResources().getColor(R.color.team_secondary));

        //
        // data table setup
        List<TableHeaderAdapter.TableHeaderItem> dataHeaderAdapterData = new ArrayList<>();
        // data table - set header
        int i = 0;
        // Data columns start right after the primary one, and the counter i restarts at 0, so
        // dataTable indices are relative. The same widths are also recorded on
        // PrimaryHeaderAdapter under those relative indices, to be passed to the data header
        // below.
        List<SortStat> columns = statsGroup.subList(getPrimaryColumn() + 1, statsGroup.size());
        for (SortStat stat : columns) {

            dataHeaderAdapterData.add(new TableHeaderAdapter.TableHeaderItem(stat.value, stat.pluralDesc));
            if (stat.width.equals("L")) {
                dataTable.setColumnWeight(i, LARGE_COLUMN_WEIGHT);
                dataTable.setColumnWidth(i, LARGE_COLUMN_WIDTH);
                PrimaryHeaderAdapter.setColumnWidth(i, LARGE_COLUMN_WIDTH);
            } else if (stat.width.equals("M")) {
                dataTable.setColumnWeight(i, MEDIUM_COLUMN_WEIGHT);
                dataTable.setColumnWidth(i, MEDIUM_COLUMN_WIDTH);
                PrimaryHeaderAdapter.setColumnWidth(i, MEDIUM_COLUMN_WIDTH);
            } else {
                dataTable.setColumnWeight(i, SMALL_COLUMN_WEIGHT);
                dataTable.setColumnWidth(i, SMALL_COLUMN_WIDTH);
                PrimaryHeaderAdapter.setColumnWidth(i, SMALL_COLUMN_WIDTH);
            }
            i++;
        }

        TableHeaderAdapter secondaryHeaderAdapterData = new TableHeaderAdapter(mContext, mStatsHeaderCell, dataHeaderAdapterData.toArray(new TableHeaderAdapter.TableHeaderItem[dataHeaderAdapterData.size()]));
        // Hands the widths recorded on PrimaryHeaderAdapter to the data header adapter. The
        // primary adapter then gets a new empty map, so those data-column widths are not applied
        // to the primary header.
        secondaryHeaderAdapterData.setColumnModelColumnWidths(PrimaryHeaderAdapter.getColumnModelColumnWidths());
        PrimaryHeaderAdapter.setColumnModelColumnWidths(new HashMap<Integer, Integer>());
        dataTable.setHeaderAdapter(secondaryHeaderAdapterData);

        // data table - set data
        StatsGroupTableAdapter<T> dataTableAdapter = createDataTableAdapter(mContext, data);
        // The offset makes the data adapter's column 0 read stat index primary + 1; with primary 1
        // it starts at stat 2.
        dataTableAdapter.setOffset(getPrimaryColumn() + 1);
        dataTable.setColumnCount(dataHeaderAdapterData.size());

        // Centers every data header column and reapplies each column's stored weight and width.
        for (int j = 0; j < dataHeaderAdapterData.size(); j++) {
            secondaryHeaderAdapterData.setAlignColumn(j, Gravity.CENTER);
            dataTable.setColumnWeight(j, dataTable.getColumnWeight(j));
            dataTable.setColumnWidth(j, dataTable.getColumnWidth(j));
        }

        // Runs only after primaryTable has both its header and data adapters, because
        // setHeightBasedOnItems reads both of them from primaryTable.
        if (!isScrollable) {
            setHeightBasedOnItems(scrollTableHeight);
        }

        dataTable.setDataAdapter(dataTableAdapter);
        dataTable.setMinimumWidth((int) mContext.getResources().getDimension(R.dimen.stats_group_table_column_width_small));
        // Accessibility linking runs last, after both data adapters are set, because it walks and
        // casts the tables' child views; any mismatch is caught inside these methods.
        setHeaderAccessibilityNavigation(primaryTable, dataTable);
        setDataAccessibilityNavigation(primaryTable, dataTable, data.size());
    }

    /**
     * Links each row's cell in primaryTable to the first cell of the same row in dataTable, so
     * accessibility traversal reads across the row. It expects child 1 of each TableView to be a
     * LinearLayout of row LinearLayouts. If the first primary row has exactly two cells, the cell
     * at index 1 is used instead of index 0. New ids from generateViewId are assigned because
     * traversal links refer to ids. Any exception, such as a failed cast or fewer rows than
     * rowCount, stops the linking and is only printed.
     */
    private void setDataAccessibilityNavigation(TableView<T> primaryTable, TableView<T> dataTable, int rowCount) {
        try {
            int headerIndex = 0;
            if (((LinearLayout) ((LinearLayout) primaryTable.getChildAt(1)).getChildAt(0)).getChildCount() == 2)
                //must be the roster table, so first column
                headerIndex = 1;

            for (int i = 0; i < rowCount; i++) {
                TextView primaryTextView = (TextView) ((LinearLayout) ((LinearLayout) primaryTable.getChildAt(1)).getChildAt(i)).getChildAt(headerIndex);
                primaryTextView.setId(View.generateViewId());
                TextView dataTextView = (TextView) ((LinearLayout) ((LinearLayout) dataTable.getChildAt(1)).getChildAt(i)).getChildAt(0);
                dataTextView.setId(View.generateViewId());

                primaryTextView.setAccessibilityTraversalBefore(dataTextView.getId());
                dataTextView.setAccessibilityTraversalAfter(primaryTextView.getId());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Links the last primary header cell to the first data header cell for traversal. It expects
     * child 0 of each TableView to be its TableHeaderView and that first data cell to be an
     * AutoResizeTextView; any failure is printed and ignored.
     */
    private void setHeaderAccessibilityNavigation(TableView<T> primaryTable, TableView<T> dataTable) {
        try {
            TextView primaryHeader = (TextView) ((TableHeaderView) primaryTable.getChildAt(0)).getChildAt(primaryTable.getColumnCount() - 1);
            primaryHeader.setId(View.generateViewId());
            AutoResizeTextView dataHeader = (AutoResizeTextView) ((TableHeaderView) dataTable.getChildAt(0)).getChildAt(0);
            dataHeader.setId(View.generateViewId());

            primaryHeader.setAccessibilityTraversalBefore(dataHeader.getId());
            dataHeader.setAccessibilityTraversalAfter(primaryHeader.getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same steps as populateData, except that widths are measured from cell text by
     * calcColumnWidth and used when larger than the size-code width. In the primary table an "L"
     * column gets the small weight, other columns get no weight here, and the last primary column
     * is then forced to width 0 with the small weight, replacing the measured width set just
     * before.
     */
    public void populateData_NEW(StatsGroup statsGroup, ArrayList<T> data, boolean scrollTableHeight) {

        mPrimaryColumn = statsGroup.primary;

        // The prefix is computed per section here, but it depends only on the row, so the
        // descriptions match those from populateData.
        for (T row : data) {
            for (StatsGroup statsSection : row) {
                String prefix = "";
                if (row instanceof Standing) {
                    prefix = ((Standing) row).team;
                }

                for (int i = 0; i < statsSection.size(); i++) {

                    SortStat stat = statsSection.get(i);
                    SortStat baseStat = statsGroup.get(i);

                    if (i > mPrimaryColumn) {
                        // non-primary columns get the team name in front of the description
                        stat.pluralDesc = prefix + " " + baseStat.pluralDesc;
                        stat.singluarDesc = prefix + " " + baseStat.singluarDesc;
                    } else {
                        stat.pluralDesc = baseStat.pluralDesc;
                        stat.singluarDesc = baseStat.singluarDesc;
                    }
                }
            }
        }

        // primary table setup
        List<TableHeaderAdapter.TableHeaderItem> primaryHeaderAdapterData = new ArrayList<>();
        List<SortStat> primaryColumns = statsGroup.subList(0, getPrimaryColumn() + 1);
        // primary table - set headers
        for (int i = 0; i < primaryColumns.size(); i++) {
            SortStat stat = primaryColumns.get(i);
            primaryHeaderAdapterData.add(new TableHeaderAdapter.TableHeaderItem(stat.value, stat.pluralDesc));
            if (stat.width.equals("L")) {
                primaryTable.setColumnWeight(i, SMALL_COLUMN_WEIGHT);
                // The measured width looks up the stat by its own index field, not by its position
                // i in primaryColumns.
                primaryTable.setColumnWidth(i, Math.max(SMALL_COLUMN_WIDTH, this.calcColumnWidth(data, stat.index)));
            } else {
                primaryTable.setColumnWidth(i, Math.max(SMALL_COLUMN_WIDTH, this.calcColumnWidth(data, stat.index)));
                if (i == primaryColumns.size() - 1) {
                    primaryTable.setColumnWidth(i, 0);
                    primaryTable.setColumnWeight(i, SMALL_COLUMN_WEIGHT);
                }
            }
        }

        primaryTable.setColumnCount(primaryHeaderAdapterData.size());
        TableHeaderAdapter PrimaryHeaderAdapter = new TableHeaderAdapter(mContext, mStatsHeaderCell, primaryHeaderAdapterData.toArray(new TableHeaderAdapter.TableHeaderItem[primaryHeaderAdapterData.size()]));
        // Column 0 of the primary header aligns START only, without the vertical centering
        // populateData adds.
        PrimaryHeaderAdapter.setAlignColumn(0, Gravity.START);
        primaryTable.setHeaderAdapter(PrimaryHeaderAdapter);

        // primary table - set data
        StatsGroupTableAdapter<T> primaryTableAdapter = createPrimaryTableAdapter(mContext, data);
        primaryTableAdapter.setAlignColumn(0, Gravity.CENTER);
        for (int i = 1; i < primaryColumns.size(); i++)
            primaryTableAdapter.setAlignColumn(i, Gravity.CENTER_VERTICAL);

        primaryTable.setDataAdapter(primaryTableAdapter);
        primaryTable.setHeaderBackgroundColor(mContext.getResources().getColor(R.color.team_secondary));

        //
        // data table setup
        List<TableHeaderAdapter.TableHeaderItem> dataHeaderAdapterData = new ArrayList<>();
        // data table - set header
        int i = 0;
        List<SortStat> dataColumns = statsGroup.subList(getPrimaryColumn() + 1, statsGroup.size());
        for (SortStat stat : dataColumns) {
            dataHeaderAdapterData.add(new TableHeaderAdapter.TableHeaderItem(stat.value, stat.pluralDesc));
            // width is the widest cell text in dp. An "L" stat measured at 95 gets a 95-wide
            // column, while one measured at 60 keeps the floor of 80.
            int width = this.calcColumnWidth(data, stat.index);

            if (stat.width.equals("L")) {
                dataTable.setColumnWeight(i, LARGE_COLUMN_WEIGHT);
                dataTable.setColumnWidth(i, Math.max(LARGE_COLUMN_WIDTH, width));
                PrimaryHeaderAdapter.setColumnWidth(i, Math.max(LARGE_COLUMN_WIDTH, width));
            } else if (stat.width.equals("M")) {
                dataTable.setColumnWeight(i, MEDIUM_COLUMN_WEIGHT);
                dataTable.setColumnWidth(i, Math.max(MEDIUM_COLUMN_WIDTH, width));
                PrimaryHeaderAdapter.setColumnWidth(i, Math.max(MEDIUM_COLUMN_WIDTH, width));
            } else {
                dataTable.setColumnWeight(i, SMALL_COLUMN_WEIGHT);
                dataTable.setColumnWidth(i, Math.max(SMALL_COLUMN_WIDTH, width));
                PrimaryHeaderAdapter.setColumnWidth(i, Math.max(SMALL_COLUMN_WIDTH, width));
            }
            i++;
        }

        TableHeaderAdapter secondaryHeaderAdapterData = new TableHeaderAdapter(mContext, mStatsHeaderCell, dataHeaderAdapterData.toArray(new TableHeaderAdapter.TableHeaderItem[dataHeaderAdapterData.size()]));

        secondaryHeaderAdapterData.setColumnModelColumnWidths(PrimaryHeaderAdapter.getColumnModelColumnWidths());
        PrimaryHeaderAdapter.setColumnModelColumnWidths(new HashMap<Integer, Integer>());

        dataTable.setHeaderAdapter(secondaryHeaderAdapterData);

        // data table - set data
        StatsGroupTableAdapter<T> dataTableAdapter = createDataTableAdapter(mContext, data);
        dataTableAdapter.setOffset(getPrimaryColumn() + 1);
        dataTable.setColumnCount(dataHeaderAdapterData.size());

        for (int j = 0; j < dataHeaderAdapterData.size(); j++) {
            secondaryHeaderAdapterData.setAlignColumn(j, Gravity.CENTER);
            dataTable.setColumnWeight(j, dataTable.getColumnWeight(j));
            dataTable.setColumnWidth(j, dataTable.getColumnWidth(j));
        }

        if (!isScrollable) {
            setHeightBasedOnItems(scrollTableHeight);
        }

        dataTable.setDataAdapter(dataTableAdapter);
        dataTable.setMinimumWidth((int) mContext.getResources().getDimension(R.dimen.stats_group_table_column_width_small));
        setHeaderAccessibilityNavigation(primaryTable, dataTable);
        setDataAccessibilityNavigation(primaryTable, dataTable, data.size());
    }

    /**
     * @return the widest value of the given stat column across all rows, in dp
     */
    private int calcColumnWidth(ArrayList<T> data, int idx) {
        // Text is measured at 14sp in the default typeface: scaledDensity turns sp into pixels,
        // and dividing the widest bounds by density turns pixels back into dp. With scaledDensity
        // and density both 2, a value 60 px wide yields 30.
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        float scaledSizeInPixels = 14 * Resources.getSystem().getDisplayMetrics().scaledDensity;
        paint.setTextSize((int) scaledSizeInPixels);

        Rect rect = new Rect();
        int max = 0;
        for (T row : data) {
            // Only the first StatsGroup of each row is read, at the stat's index. An empty data
            // list gives 0, so callers fall back to the floor width.
            SortStat stat = row.get(0).get(idx);
            String cellValue = stat.value;
            paint.getTextBounds(cellValue, 0, cellValue.length(), rect);
            max = (max < rect.width()) ? rect.width() : max;
        }
        return (int) (max / Resources.getSystem().getDisplayMetrics().density);
    }

    public StatsGroupTableAdapter<T> createPrimaryTableAdapter(Context ctx, List<T> data) {
        // The ctx argument is not used; the stored context is passed instead. Subclasses can
        // override both factories to supply their own adapters.
        return new StatsGroupTableAdapter<>(getContext(), data);
    }

    public StatsGroupTableAdapter<T> createDataTableAdapter(Context ctx, List<T> data) {
        return new StatsGroupTableAdapter<>(getContext(), data);
    }

    /**
     * Helper method for setting height based on data
     */
    protected void setHeightBasedOnItems(boolean scrollTableHeight) {
        // set list height based on the measured rows
        ListAdapter listAdapter = primaryTable.getDataAdapter();
        // Each row view is built by the primary adapter and measured unconstrained with measure(0,
        // 0). Only primaryTable rows are measured, and the first header cell's height is added on
        // top.
        int numberOfItems = listAdapter.getCount();

        int totalItemsHeight = 0;
        for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
            View item = listAdapter.getView(itemPos, null, primaryTable);
            item.measure(0, 0);
            totalItemsHeight += item.getMeasuredHeight();
        }

        // get header height
        View headerView = primaryTable.getHeaderAdapter().getHeaderView(0, primaryTable);
        headerView.measure(0, 0);

        int height = totalItemsHeight + headerView.getMeasuredHeight();

        ViewGroup.LayoutParams layoutParams = mParentView.getLayoutParams();
        // When scrollTableHeight is true the height is left unchanged, but the params are still
        // reapplied and a layout is requested.
        if (!scrollTableHeight) {
            layoutParams.height = height;
        }

        mParentView.setLayoutParams(layoutParams);
        mParentView.requestLayout();
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    protected Context getContext() {
        return mContext;
    }

    protected int getPrimaryColumn() {
        return mPrimaryColumn;
    }

    public void setStatsHeaderCell(int statsHeaderCell) {
        this.mStatsHeaderCell = statsHeaderCell;
    }

    public void clearTables() {
        // Clears both tables together so their rows stay in step.
        this.primaryTable.clearTableData();
        this.dataTable.clearTableData();
    }
}
