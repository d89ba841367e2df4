/*
 * Configures a StatsTable of standings rows. The constructor picks the header cell layout. The two
 * adapter factories build a primary and a data StandingsTableAdapter that share the zebra flag and
 * divider index. populateData adjusts the rows before handing them to the base table.
 */
package com.belravel.nba.mobile.statistics.team;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.standings.fragment.StandingsFilterFragment;
import com.belravel.nba.mobile.statistics.StatsGroupTableAdapter;
import com.belravel.nba.mobile.statistics.StatsTable;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

public class StandingsStatsTable extends StatsTable<Standing> {

    /**
     * -1 matches no row index, so no divider is drawn until setDividerIndex sets one.
     */
    protected int dividerIndex = -1;
    private boolean enableZebraBG = true;

    public StandingsStatsTable(Context context, ViewGroup root, StandingsFilterFragment.StandingsTableType type) {
        super(context, root);
        // Only the FILTER type uses the filter header. Null, which the other two constructors
        // pass, gets the standard header.
        if (type!=null && type==StandingsFilterFragment.StandingsTableType.FILTER) {
            setStatsHeaderCell(R.layout.filter_standings_header);
        } else {
            setStatsHeaderCell(R.layout.standings_header);
        }
    }

    public StandingsStatsTable(Context context, ViewGroup root, boolean enableZebraBGColor) {
        this(context, root, null);
        // The zebra flag is read only when an adapter factory runs, so this value reaches both
        // adapters.
        enableZebraBG = enableZebraBGColor;
    }

    public StandingsStatsTable(Context context, ViewGroup root) {
        this(context, root,  null);
    }

    @Override
    public StatsGroupTableAdapter<Standing> createPrimaryTableAdapter(Context context, List<Standing> list) {
        StandingsTableAdapter primaryTableAdapter = new StandingsTableAdapter(getContext(), list, enableZebraBG, true);
        // The primary table left-aligns its first column. The data table keeps the adapter's
        // default alignment.
        primaryTableAdapter.setAlignColumn(0, Gravity.START);
        primaryTableAdapter.setDividerIndex(dividerIndex);
        return primaryTableAdapter;
    }

    @Override
    public StatsGroupTableAdapter<Standing> createDataTableAdapter(Context context, List<Standing> list) {
        StandingsTableAdapter dataTableAdapter = new StandingsTableAdapter(getContext(), list, enableZebraBG, false);
        dataTableAdapter.setDividerIndex(dividerIndex);
        return dataTableAdapter;
    }

    /**
     * This method sets the index that will be used to draw
     * the divider in standings table
     * @param index currently support a single index
     */
    public void setDividerIndex(int index){
        // The index is copied into each adapter when that adapter is created. It must therefore be
        // set before the base table builds its adapters, and later changes don't reach adapters
        // that already exist.
        dividerIndex = index;
    }

    @Override
    public  void  populateData(StatsGroup basicDataGroup, ArrayList<Standing> data)
    {
        populateData(basicDataGroup, data, 0, false);
    }

    public void  populateData(StatsGroup basicDataGroup, ArrayList<Standing> data, int paddingCell, boolean showEntireRoad)
    {
        if (Config.isTABLET) {
            // Inject team mnemonic to the data to list adapter has access to
            for (Standing row : data) {
                // This overwrites the first stat of each row's first group and changes the
                // caller's Standing objects in place. StandingsTableAdapter builds a logo URL from
                // a LOGO stat's value.
                row.get(0).get(0).value = row.team;
            }
        }

        super.populateData(basicDataGroup, data, showEntireRoad);
    }
}
