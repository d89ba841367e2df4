/*
 * Renders the fantasy tracker rows. A row's FantasyRow.Type picks both its view type and the view
 * built for it. Plain headers and player rows show the values of the current stat column group. A
 * tap on a plain header goes to the listener given to the constructor, which can change the shown
 * columns. rowsAreClickable decides whether player, remove and add rows take taps and how player
 * rows look.
 */
package com.belravel.nba.mobile.fantasy.tracker.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.StatGroupHeaderCell;
import com.belravel.common.android.ui.StatGroupStatCell;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.nba.mobileapp.R;

/**
 * The fantasy tracker list: group headers (a tap on a plain one shows the next stat columns),
 * player rows with the current columns' values, and the add, remove and "no players" rows.
 */
public class FantasyAdapter extends ArrayListAdapter<FantasyRow> {

	private final StatGroupHeaderCell.StatsGroupHeaderCellListener listener;
	private final boolean rowsAreClickable;

	public FantasyAdapter(Context context, StatGroupHeaderCell.StatsGroupHeaderCellListener listener, boolean rowsAreClickable) {
		super(context);
		this.listener = listener;
		this.rowsAreClickable = rowsAreClickable;
	}

	@Override
	public int getViewTypeCount() {
		// There is one view type per row type, so a recycled view always belongs to the same kind
		// of row; the casts in getView rely on this.
		return FantasyRow.Type.values().length;
	}

	@Override
	public int getItemViewType(FantasyRow row) {
		return row.type.ordinal();
	}

	@Override
	public boolean isEnabled(FantasyRow row) {
		// Headers and the "no players" row never take taps; the other three kinds follow the
		// constructor flag.
		switch (row.type) {
			case Player:
			case RemovePlayer:
			case AddPlayer:
				return rowsAreClickable;
			default:
				return false;
		}
	}

	@Override
	protected View getView(View v, FantasyRow row, int position) {
		switch (row.type) {
			case Header: {
				if (v == null) {
					v = new StatGroupHeaderCell(context);
				}
				StatGroupHeaderCell cell = (StatGroupHeaderCell) v;
				// A plain header shows its heading followed by the current column values and gets
				// the tap listener; an edit header shows only the heading and has its listener
				// cleared, since a recycled cell may still hold one from a plain header.
				boolean normal = row.headerType == FantasyRow.HeaderType.Normal;
				cell.header.setText(normal ? row.section.heading + "   " + values(row.section) : row.section.heading);
				cell.listener = normal ? listener : null;
				// The section rides on the cell so that the tap listener knows which group was
				// tapped.
				cell.object = row.section;
				return v;
			}
			case Player: {
				if (v == null) {
					v = new StatGroupStatCell(context);
				}
				StatGroupStatCell cell = (StatGroupStatCell) v;
				// The background is set on every bind so that a recycled cell matches whether rows
				// are clickable.
				cell.row_view.setBackgroundResource(rowsAreClickable ? R.drawable.list_item_state : R.drawable.list_item_blank);
				cell.number.setText(row.player.number);
				cell.name.setText(row.player.name + "   " + values(row.player));
				return v;
			}
			case RemovePlayer: {
				if (v == null) {
					v = inflate.inflate(R.layout.fantasy_remove_player_cell, null);
				}
				((TextView) v.findViewById(R.id.fantasy_remove_player_cell_name)).setText(row.player.name);
				((TextView) v.findViewById(R.id.fantasy_remove_player_cell_number)).setText(row.player.number);
				return v;
			}
			case AddPlayer:
				// The add row has no data, so a recycled view is returned unchanged.
				return v != null ? v : inflate.inflate(R.layout.fantasy_add_player_cell, null);
			// The NoPlayers row reuses the header cell with a fixed message.
			default: {
				if (v == null) {
					v = new StatGroupHeaderCell(context);
				}
				((StatGroupHeaderCell) v).header.setText(context.getString(R.string.fantasy_tracker_no_players));
				return v;
			}
		}
	}

	/** The values of the current stat columns, spaced. */
	private static String values(StatsGroups row) {
		// Joins the current group's values with two spaces and no leading separator; for example
		// the values 12 and 5.3 give "12  5.3", and an empty group gives "".
		StringBuilder text = new StringBuilder();
		for (SortStat stat : row.getCurrentGroup()) {
			if (text.length() > 0) {
				text.append("  ");
			}
			text.append(stat.value);
		}
		return text.toString();
	}
}
