/*
 * Renders a stats table as two side-by-side stacks of rows: the primary frame holds each row's
 * cells from index 0 through the primary column, and the stats frame holds the rest, so every
 * header and data row is built as a left and a right half added in step to both frames. setData
 * drives the player-stats path, with optional sorting by a column's rank, zebra styling and
 * clickable rows, while setStandingsData drives a non-sortable standings path that adds rank
 * values and divider rows. Views that are not stat rows but carry an Integer tag re-sort and
 * rebuild the table through onClick, and stat-row clicks go to the listener set by
 * setRowClickListener. Size reports let the view widen the primary column to the widest reported
 * width once the header and every row have reported.
 */
package com.belravel.nba.mobile.gamestats.player.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.ui.SizeReportingView;
import com.belravel.common.android.ui.tablet.StatsGroupHeaderRow;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.nba.mobile.gamestats.player.data.GamePlayerPlayer;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StatsGroupView extends FrameLayout implements View.OnClickListener, SizeReportingView.SizeReportListener
{
    /**
     * Table definition whose first group is the header template; its cell values label the columns
     * and fill in missing accessibility descriptions.
     */
    private StatsGroups section;
    /**
     * Rows exactly as passed to setData; sorting works on shallow copies, so this order is never
     * changed, and its size sets how many size reports finish a layout pass.
     */
    private ArrayList<? extends StatsGroups> childRows;
    private StatsGroupStatRow.StatType type;
    /**
     * -1 means no sort column; once a sortable setData call sets it, later calls keep it and
     * ignore their sel_col.
     */
    private int selectedColumn = -1;
    /**
     * Last column index shown in the primary frame; the stats frame starts at the next index.
     */
    private int primaryColumn = -1;
    private boolean isSortable;
    private LinearLayout primaryFrame;
    private LinearLayout statsFrame;
    private View root;
    /**
     * Holds the direction of the most recent sort, so isAscending reports the order currently on
     * screen.
     */
    private boolean ascending;
    private View.OnClickListener listener;
    private Context context;
    private boolean clickableRows;
    /**
     * Read only while rows are built, so it must be set before setData to have any effect.
     */
    public boolean useZebraBGStyling;
    private static final String BUTTON_LABEL_RUSH = "RUSH";
    private static final String BUTTON_LABEL_PASS = "PASS";
    private static final String BUTTON_LABEL_REC = "REC";

    /*
     * Standings members
     */

    private ArrayList<Standing> standingRows;
    public int getSelectedColumn()
    {
        return selectedColumn;
    }
    /**
     * Conference rank after which a divider is drawn in the standings path.
     */
    private int divider_row = -1;
    /**
     * Selects division rank over conference rank and turns off divider rows.
     */
    private boolean isDivision;

    /**
     * Every other constructor chains here, so init runs exactly once per instance.
     */
    public StatsGroupView(Context context, AttributeSet attrs, int defStyleAttr, boolean isDivision)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.isDivision = isDivision;
        init(context);
    }
    public boolean isAscending()
    {
        return ascending;
    }
    public StatsGroupView(Context context)
    {
        this(context, null, false);
    }
    public StatsGroupView(Context context, boolean isDivision)
    {
        this(context, null, isDivision);
    }
    public StatsGroupView(Context context, AttributeSet attrs, boolean isDivision)
    {
        this(context, attrs, 0, isDivision);
    }
    private void init(Context context)
    {
        // The layout is inflated with no parent and then attached as this frame's single child,
        // which holds both column frames.
        root = inflate(context, R.layout.stats_group_stat_view, null);
        super.addView(root);
        primaryFrame = root.findViewById(R.id.primary_frame);
        statsFrame = root.findViewById(R.id.stats_frame);
    }
    public void setRowClickListener(View.OnClickListener listener)
    {
        this.listener = listener;
    }
    private void populate(ArrayList<? extends StatsGroups> rows)
    {
        // Without a section there is no header template to build from, so nothing is drawn and the
        // current views stay as they are.
        if (section == null || rows == null)
        {
            DLog.v("FOund null: sec:" + (section == null) + " rows: " + (childRows == null));
            return;
        }
        // Clearing both frames and the report counter together keeps the two halves aligned and
        // restarts the size-report count for the new rows.
        primaryFrame.removeAllViews();
        statsFrame.removeAllViews();
        report_count = 0;
        populateRows(section, rows);
        root.setVisibility(VISIBLE);
    }
    private void populateStandings()
    {
        if (section == null || standingRows == null)
        {
            return;
        }
        // Unlike populate, this does not clear the frames, so each call adds its header and rows
        // below whatever the frames already hold.
        populateStandingsRows(section, standingRows, clickableRows, divider_row);
        root.setVisibility(VISIBLE);
    }
    public void setData(StatsGroupStatRow.StatType type, StatsGroups section, ArrayList<? extends StatsGroups> rows)
    {
        setData(type, section, rows, true, false);
    }
    public void setData(StatsGroupStatRow.StatType type, StatsGroups section, ArrayList<? extends StatsGroups> rows, boolean clickable, boolean is_sortable)
    {
        setData(type, section, rows, clickable, is_sortable, section.getPrimaryColumn(), true);
    }
    /**
     * The ascending flag is stored inverted because sort is always called with the current
     * selected column, which flips it back: passing true stores false, sort sees the same column,
     * sets ascending to true and sorts ascending.
     */
    public void setData(StatsGroupStatRow.StatType type, StatsGroups section, ArrayList<? extends StatsGroups> childRows,  boolean clickable, boolean is_sortable, int sel_col, boolean ascending)
    {
        this.section = section;
        this.childRows = childRows;
        this.ascending = !ascending;
        this.isSortable = is_sortable;
        this.clickableRows = clickable;
        this.type = type;
        this.primaryColumn = section.getPrimaryColumn();
        // A sortable table keeps an already chosen column; a non-sortable one always drops the
        // selection.
        if (isSortable && this.selectedColumn == -1)
            this.selectedColumn = sel_col;
        else if (!isSortable)
            this.selectedColumn = -1;

        if (isSortable)
            populate(sort(selectedColumn));
        else
            populate(this.childRows);
    }
    /**
     * The primary column index comes from sel_col here, not from the section, and the primary
     * frame gets the fixed width primary_col_width.
     */
    public void setStandingsData(StatsGroups section, ArrayList<Standing> rows, int sel_col, int primary_col_width, boolean clickable, int divider_row)
    {
        this.section = section;
        this.standingRows = rows;
        this.clickableRows = clickable;
        this.divider_row = divider_row;
        primaryFrameWidth = primary_col_width;
        primaryFrame.setLayoutParams(new LinearLayout.LayoutParams(primaryFrameWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        primaryColumn = sel_col;
        selectedColumn = -1;
        this.isSortable = false;
        populateStandings();
    }
    private void populateRows(StatsGroups section, ArrayList<? extends StatsGroups> rows)
    {
        // The section's first group supplies the header labels and the column count for both
        // header halves.
        StatsGroup template = section.get(0);
        StatsGroupHeaderRow header = new StatsGroupHeaderRow(context);

        if (useZebraBGStyling)
        {
            header.useCustomColors = true;
            header.customBGRes = R.drawable.table_header;
            header.customTextColor = ContextCompat.getColor(context, R.color.stats_header_text_color);
        }
        // Example: with primaryColumn 1 and an eight-cell template, this header covers cells 0 to
        // 1 and statsHeader covers cells 2 to 7.
        header.populateRow(type, template, 0, primaryColumn, primaryColumn, clickableRows, selectedColumn, ascending, this, this);
        if (clickableRows)
        {
            header.setOnClickListener(this);
        }
        StatsGroupHeaderRow statsHeader = new StatsGroupHeaderRow(context);
        if (useZebraBGStyling)
        {
            statsHeader.useCustomColors = true;
            statsHeader.customBGRes = R.drawable.table_header;
            statsHeader.customTextColor = ContextCompat.getColor(context, R.color.stats_header_text_color);
        }
        statsHeader.populateRow(type, template, primaryColumn + 1, template.size()-1, primaryColumn, clickableRows, selectedColumn, ascending, this, this);
        if (clickableRows)
        {
            statsHeader.setOnClickListener(this);
        }


        // Generated ids are needed because the traversal order below refers to views by id.
        header.setId(View.generateViewId());
        statsHeader.setId(View.generateViewId());

        statsHeader.setAccessibilityTraversalAfter(header.getId());
        header.setAccessibilityTraversalBefore(statsHeader.getId());
        
        primaryFrame.addView(header);
        statsFrame.addView(statsHeader);

        DLog.v("Populating rows: rows count: " + rows.size());

        for (int i = 0; i < rows.size(); i++)
        {

            // For a GamePlayerPlayer this holds the player's name and is handed to the right-hand
            // row; other row types pass an empty string.
            String wining_percent = "";
            if (rows.get(i) instanceof GamePlayerPlayer)
            {
                GamePlayerPlayer temp_plr = (GamePlayerPlayer) rows.get(i);
                wining_percent = temp_plr.name;
            }

            StatsGroups rawRow = rows.get(i);
            StatsGroup row = rawRow.get(0);

            // Writes into the row's own cell objects, so the fallback text persists on the data
            // after this view is rebuilt.
            addFallbackAccessibilityText(template, row);


            StatsGroupStatRow leftRow = new StatsGroupStatRow(context);
            
            if(useZebraBGStyling){
                leftRow.useCustomSelectedColBGColor = true;
                leftRow.selectedColCustomBGColor = ContextCompat.getColor(context, R.color.activity_team_statistics_stats_BG_gray);
            }

            // Rows at even indexes (0, 2, 4 and so on) get the gray background, giving alternating
            // stripes starting with the first row.
            if(useZebraBGStyling && i % 2 == 0){
                leftRow.useCustomBGColor = true;
                leftRow.customBGColor = ContextCompat.getColor(context, R.color.activity_team_statistics_stats_BG_gray);
            }

            if (clickableRows)
            {
                leftRow.setOnClickListener(this);
            }

            leftRow.populateRow(type, row, 0, primaryColumn, primaryColumn, clickableRows, selectedColumn, ascending, this, "");
            StatsGroupStatRow rightRow = new StatsGroupStatRow(context);
            
            if(useZebraBGStyling){
                rightRow.useCustomSelectedColBGColor = true;
                rightRow.selectedColCustomBGColor = ContextCompat.getColor(context, R.color.activity_team_statistics_stats_BG_gray);
            }
            if(useZebraBGStyling && i % 2 == 0){
                rightRow.useCustomBGColor = true;
                rightRow.customBGColor = ContextCompat.getColor(context, R.color.activity_team_statistics_stats_BG_gray);
            }
            if (clickableRows)
            {
                rightRow.setOnClickListener(this);
            }
            rightRow.populateRow(type, row, primaryColumn + 1, row.size()-1, primaryColumn, clickableRows, selectedColumn, ascending, this, wining_percent);

            // Both halves share one StatRow tag so a click on either half leads to the same player
            // id and to the other half; only StatisticsPlayer rows carry card data, and other row
            // types get no tag.
            if (rawRow instanceof StatisticsPlayer)
            {
                StatisticsPlayer plr = (StatisticsPlayer) rawRow;
                StatRow dataPack = new StatRow(leftRow,rightRow, plr.id, plr.getCardData());
                leftRow.setTag(dataPack);
                rightRow.setTag(dataPack);
            }
            else if (rawRow instanceof GamePlayerPlayer){
                GamePlayerPlayer plr = (GamePlayerPlayer) rawRow;
                StatRow dataPack = new StatRow(leftRow,rightRow, plr.id);
                leftRow.setTag(dataPack);
                rightRow.setTag(dataPack);
            }
            // Sets the view ids
            leftRow.setId(View.generateViewId());
            rightRow.setId(View.generateViewId());

            // The two halves sit in different frames, so traversal is linked explicitly to make
            // screen readers read each row's left half and then its right half.
            rightRow.setAccessibilityTraversalAfter(leftRow.getId());
            leftRow.setAccessibilityTraversalBefore(rightRow.getId());

            //Adds the views
            primaryFrame.addView(leftRow);
            statsFrame.addView(rightRow);
        }

    }
    private void addFallbackAccessibilityText(StatsGroup template, StatsGroup row)
    {
        // Cells are matched to header cells by index, so the template needs at least as many cells
        // as each row.
        for(int j = 0; j < row.size(); j++){
            if(TextUtils.isEmpty(row.get(j).singluarDesc)){
                row.get(j).singluarDesc = template.get(j).value;
            }
            if(TextUtils.isEmpty(row.get(j).pluralDesc)){
                row.get(j).pluralDesc = template.get(j).value;
            }
        }
    }
    private void populateStandingsRows(StatsGroups section, ArrayList<Standing> rows, boolean clickable, int divider_row)
    {
        StatsGroup template = section.get(0);
        StatsGroupHeaderRow header = new StatsGroupHeaderRow(context);
        header.populateStandingsRow(template, 0, primaryColumn, primaryColumn,  clickable, selectedColumn, ascending);
        StatsGroupHeaderRow statsHeader = new StatsGroupHeaderRow(context);
        statsHeader.populateStandingsRow(template, primaryColumn + 1, template.size()-1, primaryColumn, clickable, selectedColumn, ascending);
        primaryFrame.addView(header);
        statsFrame.addView(statsHeader);

        for (int i = 0; i < rows.size(); i++)
        {
            Standing rawRow = rows.get(i);
            StatsGroup row = rawRow.get(0);
            addFallbackAccessibilityText(template, row);
            StatsGroupStatRow leftRow = new StatsGroupStatRow(context);
            StatsGroupStatRow rightRow = new StatsGroupStatRow(context);
            //unless this is a division view, pass in rawRow.conf_rank, otherwise pass div_rank.
            if(!isDivision) {
                leftRow.populateStandingsRow(row, 0, primaryColumn, primaryColumn, rawRow.is_client_team, clickable, selectedColumn, ascending, rawRow.conf_rank);
                rightRow.populateStandingsRow(row, primaryColumn + 1, row.size() - 1, primaryColumn, rawRow.is_client_team, clickable, selectedColumn, ascending, rawRow.conf_rank);
            } else {
                leftRow.populateStandingsRow(row, 0, primaryColumn, primaryColumn, rawRow.is_client_team, clickable, selectedColumn, ascending, rawRow.div_rank);
                rightRow.populateStandingsRow(row, primaryColumn + 1, row.size() - 1, primaryColumn, rawRow.is_client_team, clickable, selectedColumn, ascending, rawRow.div_rank);
            }

            primaryFrame.addView(leftRow);
            statsFrame.addView(rightRow);

            // Dividers go into both frames at once so the halves below stay aligned; division
            // views never get one.
            if (rawRow.conf_rank == divider_row && !isDivision)
            {
                DLog.v("Adding divider row");
                inflate(context, R.layout.stats_group_divider_row, primaryFrame);
                inflate(context, R.layout.stats_group_divider_row, statsFrame);
            }
        }
    }
    /**
     * Only records whether rows built afterwards are clickable; this view's own clickable state is
     * not changed.
     */
    @Override
    public void setClickable(boolean bool)
    {
        this.clickableRows = bool;
    }
    @Override
    public void onClick(View v)
    {
        DLog.v("Calling onCLick()");
        Object tag = v.getTag();
        // Stat rows are forwarded to the row listener; other views are read as sort requests, with
        // their Integer tag as the column index.
        if (v instanceof StatsGroupStatRow)
        {
            if (listener != null) {
                listener.onClick(v);
            }
        }
        else if (tag instanceof Integer && isSortable)
        {
            int columnIndex = (Integer)tag;
            ArrayList<? extends StatsGroups> sorted = sort(columnIndex);
            populate(sorted);
        }
    }
    private ArrayList<? extends StatsGroups> sort(int columnIndex)
    {
        // Clicking the selected column flips the direction, for example descending to ascending;
        // clicking another column selects it and keeps the current direction.
        if (columnIndex == selectedColumn)
        {
            if (ascending)
            {
                ascending = false;
                return sortDescending(columnIndex);
            }
            else
            {
                ascending = true;
                return sortAscending(columnIndex);
            }
        }
        else
        {
            selectedColumn = columnIndex;
            if (ascending)
                return sortAscending(columnIndex);
            else
                return sortDescending(columnIndex);
        }
    }
    private ArrayList<? extends StatsGroups> sortAscending(final int column)
    {
        // Sorting a clone leaves childRows in its original order, so every sort starts from the
        // same source list.
        ArrayList<? extends StatsGroups> rows_clone = (ArrayList<? extends StatsGroups>) childRows.clone();
        Collections.sort(rows_clone,new Comparator<StatsGroups>()
        {
            public int compare(StatsGroups p1, StatsGroups p2)
            {
                SortStat st1 = p1.getCurrentGroup().get(column);
                SortStat st2 = p2.getCurrentGroup().get(column);
                return st1.rank.compareTo(st2.rank);
            }
        });
        return rows_clone;
    }
    
    private ArrayList<? extends StatsGroups> sortDescending(final int column)
    {
        ArrayList<? extends StatsGroups> rows_clone = (ArrayList<? extends StatsGroups>) childRows.clone();
        // Collections.sort is stable, so rows with equal ranks keep their childRows order in both
        // directions.
        Collections.sort(rows_clone,Collections.reverseOrder(new Comparator<StatsGroups>()
        {
            public int compare(StatsGroups p1, StatsGroups p2)
            {
                SortStat st1 = p1.getCurrentGroup().get(column);
                SortStat st2 = p2.getCurrentGroup().get(column);
                return st1.rank.compareTo(st2.rank);

            }
        }));
        return rows_clone;
    }
    /**
     * Widest width reported so far; it is never reset, so it can only grow across rebuilds.
     */
    private int primaryWidth = 0;
    private int primaryFrameWidth = 0;
    private int report_count = 0;
    @Override
    public void onSizeReported(int w, int h, int oldw, int oldh)
    {
        primaryWidth = Math.max(w, primaryWidth);
        report_count++;

        // One report is expected for the header plus one per row, for example eleven reports for
        // ten rows, before the primary column is resized once.
        if (report_count == childRows.size() + 1)
        {
            resizePrimaryColumn(primaryWidth);
        }
    }
    private void resizePrimaryColumn(int w)
    {
        // Divider views are neither header nor stat rows, so they are skipped.
        for (int i = 0; i < primaryFrame.getChildCount(); i++)
        {
            View v = primaryFrame.getChildAt(i);
            if (v instanceof StatsGroupHeaderRow)
            {
                StatsGroupHeaderRow row = (StatsGroupHeaderRow)v;
                // Every header and stat row in the primary frame gets the same width for its
                // primary-column cell, so the column lines up across all rows.
                SizeReportingView cell = (SizeReportingView)row.getChildCells().get(primaryColumn);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                cell.setLayoutParams(lp);
            }
            else if (v instanceof StatsGroupStatRow)
            {
                StatsGroupStatRow row = (StatsGroupStatRow)v;
                SizeReportingView cell = (SizeReportingView)row.getChildCells().get(primaryColumn);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_VERTICAL;
                cell.setLayoutParams(lp);
            }
        }
    }
    /**
     * Row tag shared by a row's two halves, holding both views, the player id in tag, and card
     * data when the row came from a StatisticsPlayer; otherwise getCardData returns null.
     */
    public static class StatRow implements CardData.CardDataProvider
    {
        public View left;
        public View right;
        public String tag;
        private CardData data;
        public StatRow(View left, View right, String tag)
        {
            this.left = left;
            this.right = right;
            this.tag = tag;
        }
        public StatRow(View left, View right, String tag, CardData data)
        {
            this.left = left;
            this.right = right;
            this.tag = tag;
            this.data = data;
        }
        @Override
        public CardData getCardData()
        {
            return this.data;
        }
    }

}
