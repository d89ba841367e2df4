/*
 * Turns StatisticsRow items into list cells chosen by row type. Player rows become
 * StatGroupStatCell and player-header rows become StatGroupHeaderCell bound to the supplied
 * listener; team and other rows return the recycled view as is. View type ids are the enum
 * ordinals, so recycled views are only offered back to rows of the same type. Only Player rows are
 * enabled.
 */
package com.belravel.nba.mobile.statistics.list;

import android.content.Context;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.StatGroupHeaderCell;
import com.belravel.common.android.ui.StatGroupStatCell;
import com.belravel.nba.mobileapp.R;

public class StatisticsAdapter extends ArrayListAdapter<StatisticsRow>
{	
	private final static int MIN_PADDING = 5;
	
	private StatGroupHeaderCell.StatsGroupHeaderCellListener listener;
	
	/**
	 * Picks only the player row background and has no effect on isEnabled.
	 */
	private boolean rowsAreClickable;
	
	public StatisticsAdapter(Context context, StatGroupHeaderCell.StatsGroupHeaderCellListener listener, boolean rowsAreClickable) {
		super(context);
		this.listener = listener;
		this.rowsAreClickable = rowsAreClickable;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must cover every ordinal that getItemViewType can return.
		return StatisticsRow.Type.values().length;
	}

	@Override
	public int getItemViewType(StatisticsRow row) {
		return row.type.ordinal();
	}
	
	@Override
	public boolean isEnabled(StatisticsRow row) {
		switch (row.type) {
			case Player:
					return true;
			default:
				return false;
		}
	}
	
	@Override
	protected View getView(View v, StatisticsRow row, int position) {
		switch (row.type) {
			case Player:
				return getPlayerView(v, row);
			case PlayerHeader:
				return getPlayerHeaderView(v, row);
			case Team:
				return getTeamView(v, row);
			default:
				return v;
		}
	}
	
	private View getPlayerView(View v, StatisticsRow row) {
		// The cast below is valid because recycled views come only from rows with the same type
		// ordinal.
		if (v == null)
			v = new StatGroupStatCell(context);
		StatGroupStatCell cell = (StatGroupStatCell)v;
		
		cell.row_view.setBackgroundResource(rowsAreClickable ? R.drawable.list_item_state : R.drawable.list_item_blank);
		cell.name.setText(row.player.name);
		cell.name.setPadding(MIN_PADDING, 0, 0, 0);
		cell.number.setText(row.player.number);
		cell.number.setVisibility(View.VISIBLE);
		return v;
	}
	
	private View getPlayerHeaderView(View v, StatisticsRow row) {
		if (v == null)
			v = new StatGroupHeaderCell(context);
		StatGroupHeaderCell cell = (StatGroupHeaderCell)v;
		cell.header.setText(row.section.heading);
		// The cell keeps the listener and the row's section object.
		cell.listener = listener;
		cell.object = row.section;
		return v;
	}
	
	private View getTeamView(View v, StatisticsRow row) {
		return v;
	}
}
