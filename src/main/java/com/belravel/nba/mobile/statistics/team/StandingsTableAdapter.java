/*
 * Renders standings cells, with one instance used for the primary table and one for the data
 * table. Each cell's stat is looked up in the row's first group at mOffset plus the column index.
 * LOGO stats become an image cell loaded through Picasso, and all other stats use the base text
 * cell. The same call also puts the divider border on the divider row's parent, shades odd rows
 * and sets vertical padding.
 */
package com.belravel.nba.mobile.statistics.team;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.StatsGroupTableAdapter;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

import java.util.List;

public class StandingsTableAdapter extends StatsGroupTableAdapter<Standing> {
    private boolean isPrimaryTable;
    private boolean enableZebraBG = true;
    private int mDividerIndex = -1;

    public StandingsTableAdapter(Context context, List<Standing> data) {
        super(context, data);
    }

    public StandingsTableAdapter(Context context, List<Standing> data, boolean enableBG, boolean primaryTable) {
        super(context, data);
        enableZebraBG = enableBG;
        isPrimaryTable = primaryTable;
    }

    @Override
    public void setViewWidth(View view, int maxWidth, int rowIndex, int columnIndex){
        Standing row = getRowData(rowIndex);
        // LOGO cells skip the base width sizing, and all other types use it.
        SortStat item = row.get(0).get(mOffset + columnIndex);
        switch (item.type){
            case LOGO:
                break;
            default:
                super.setViewWidth(view, maxWidth, rowIndex, columnIndex);
                break;
        }
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        View cell;
        Standing row = getRowData(rowIndex);
        SortStat theStat =  row.get(0).get(mOffset + columnIndex);

        switch (theStat.type){
            case LOGO:
                cell = getLayoutInflater().inflate(R.layout.stats_logo_cell, parentView, false);
                final ImageView photoCell = cell.findViewById(R.id.stats_cell_logo);
                String logoUr = LogoFactory.logoUrl(row.get(0).get(mOffset + columnIndex).value, LogoFactory.BackgroundType.LIGHT);
                Picasso.get().load(logoUr).into(photoCell);

                // The divider is applied to the parent row view from column 0. With zebra on, odd
                // divider rows use the zebra variant: divider index 3 gets bottom_border_zebra and
                // index 4 gets bottom_border.
                if (columnIndex==0 && rowIndex==mDividerIndex) {
                    if (!enableZebraBG || rowIndex%2 == 0) {
                        parentView.setBackground(getResources().getDrawable(R.drawable.bottom_border));
                    } else {
                        parentView.setBackgroundResource(R.drawable.bottom_border_zebra);
                    }
                }
                break;
            default:
                TextView theTextView = (TextView)super.getCellView(rowIndex, columnIndex, parentView);
                cell = theTextView;
                if (columnIndex==0 && rowIndex==mDividerIndex){
                    if (!enableZebraBG || rowIndex%2 == 0) {
                        parentView.setBackground(getResources().getDrawable(R.drawable.bottom_border));
                    } else {
                        parentView.setBackgroundResource(R.drawable.bottom_border_zebra);
                    }

                }

                // Client-team rows are bolded only in text cells. Logo cells are not affected.
                if (row.is_client_team) {
                    theTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                break;
        }

        // With zebra on, odd rows are shaded gray except the divider row, whose parent already
        // carries the border background. For example, rows 1 and 5 turn gray, but row 3 does not
        // when it is the divider.
        if (enableZebraBG && rowIndex%2 != 0 && rowIndex != mDividerIndex) {
            cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_team_statistics_stats_BG_gray));
        }

        // With zebra on, logo cells lose all padding and text cells get 16 dp above and below.
        if (enableZebraBG) {
            if (row.get(0).get(mOffset + columnIndex).type == SortStat.Type.LOGO) {
                cell.setPadding(0, 0, 0, 0);
            } else {
                cell.setPadding(0, UiUtils.dpToPixels(16), 0, UiUtils.dpToPixels(16));
            }
        }

        // With zebra on, column 1 of the primary table always gets the 16 dp padding, even when
        // its stat is a logo.
        if (enableZebraBG && isPrimaryTable && columnIndex == 1) {
            cell.setPadding(0, UiUtils.dpToPixels(16), 0, UiUtils.dpToPixels(16));
        }

        return cell;
    }

    public void setDividerIndex(int  dividerIndex){
        this.mDividerIndex  = dividerIndex;
    }

}
