/*
 * Turns the loaded injury feed into a table of the first team's players and rebuilds that table
 * each time populate runs. loadWithNode stores the parsed feed, and populate reads it together
 * with the expanded flag. The see-more listener set in populateViews sets that flag and calls
 * populate again. Each column is a vertical LinearLayout built by column from cells made by cell,
 * with texts from value or the player's name. The name column sits outside the horizontal
 * scroller, so it stays in place while the other columns scroll.
 */
package com.belravel.nba.mobile.injury.redesigninjury.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.injury.InjuryData;
import com.belravel.nba.mobile.injury.InjuryPlayer;
import com.belravel.nba.mobile.injury.InjuryTeam;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ActivityRedesignInjuriesBinding;
import com.belravel.nba.mobileapp.databinding.ActivityRedesignInjuriesRowDataBinding;

import java.util.List;

/**
 * The team's injury report as a table: a fixed column of player names, then scrolling columns for
 * position, injury, the Wednesday to Friday practice status and the game status. Only the first
 * rows show until "see more" is tapped.
 */
public class RedesignInjuriesActivity extends LoadingActivity {

	/** The columns of the report after the player name. */
	public enum PlayerInfo { POSITION, INJURY, WED, THU, FRI, STATUS }

	/**
	 * Player rows shown before see more is tapped; with 8 players, 5 rows show and the button is
	 * visible.
	 */
	private static final int COLLAPSED_ROWS = 5;

	/**
	 * Set in populateViews and used by populate and every cell builder, so populateViews has to
	 * run before populate.
	 */
	private ActivityRedesignInjuriesBinding binding;
	/**
	 * Null until loadWithNode runs; populate treats null the same as a feed with no teams.
	 */
	private InjuryData data;
	/**
	 * Nothing in this class sets it back to false, so once expanded the table stays full on every
	 * later populate.
	 */
	private boolean expanded = false;

	@Override
	protected void populateViews() {
		binding = ActivityRedesignInjuriesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The week filter and the ad container in this layout stay hidden on this screen.
		binding.weekFilter.setVisibility(View.GONE);
		binding.adViewContainer.setVisibility(View.GONE);
		binding.seeMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expanded = true;
				populate();
			}
		});
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_TEAM_INJURY;
	}

	@Override
	protected void loadWithNode(Node node) {
		data = new InjuryData(node);
	}

	@Override
	protected void populate() {
		LinearLayout table = binding.redesignInjuryTable;
		// Clears the previous build so that a second populate, after see more, does not stack a
		// second set of columns.
		table.removeAllViews();
		// Only the first team in the feed is shown; no feed, no team or a team with no players
		// hides both the table and the button.
		if (data == null || data.isEmpty() || data.get(0).isEmpty()) {
			binding.redesignInjuryTableContainer.setVisibility(View.GONE);
			binding.seeMoreButton.setVisibility(View.GONE);
			return;
		}
		binding.redesignInjuryTableContainer.setVisibility(View.VISIBLE);
		InjuryTeam players = data.get(0);
		// With 8 players, collapsed gives min(5, 8) = 5 rows and expanded gives 8; with 3 players,
		// both give 3.
		int rows = expanded ? players.size() : Math.min(COLLAPSED_ROWS, players.size());
		// The button shows only while rows are cut off: 5 of 8 shows it, 8 of 8 or 3 of 3 hides
		// it.
		binding.seeMoreButton.setVisibility(rows < players.size() ? View.VISIBLE : View.GONE);

		table.addView(column(getString(R.string.card_injury_player), players, rows, null));

		HorizontalScrollView scroll = new HorizontalScrollView(this);
		// Width 0 with weight 1 lets the scroller take whatever width the fixed name column
		// leaves.
		scroll.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		LinearLayout columns = new LinearLayout(this);
		columns.setOrientation(LinearLayout.HORIZONTAL);
		// Columns follow the enum's declaration order, so reordering PlayerInfo reorders the
		// table.
		for (PlayerInfo info : PlayerInfo.values()) {
			columns.addView(column(header(info), players, rows, info));
		}
		scroll.addView(columns);
		table.addView(scroll);
	}

	/** One column: the header, then a cell per player (the name when info is null). */
	private LinearLayout column(String header, List<InjuryPlayer> players, int rows, PlayerInfo info) {
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The header cell gets row -1 so the striping test below never colours it.
		column.addView(cell(column, header, -1));
		for (int i = 0; i < rows; i++) {
			InjuryPlayer player = players.get(i);
			column.addView(cell(column, info == null ? player.name : value(player, info), i));
		}
		return column;
	}

	private View cell(LinearLayout parent, String text, int row) {
		ActivityRedesignInjuriesRowDataBinding cell = ActivityRedesignInjuriesRowDataBinding.inflate(getLayoutInflater(), parent, false);
		cell.activityRedesignInjuriesRowPlayerStat.setText(text);
		// Data rows 0, 2, 4 and so on get the gray background and odd rows keep the layout's
		// default, which gives alternating stripes lined up across all columns.
		if (row >= 0 && row % 2 == 0) {
			cell.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.activity_redesign_injuries_BG_gray));
		}
		return cell.getRoot();
	}

	private static String value(InjuryPlayer player, PlayerInfo info) {
		switch (info) {
			case POSITION:
				return player.position;
			case INJURY:
				return player.injury;
			case WED:
				return player.wedStatus;
			case THU:
				return player.thuStatus;
			case FRI:
				return player.friStatus;
			case STATUS:
			// STATUS, and any value without a case of its own, shows the player's week status.
			default:
				return player.week_status;
		}
	}

	private String header(PlayerInfo info) {
		switch (info) {
			case POSITION:
				return getString(R.string.card_injury_position);
			case INJURY:
				return getString(R.string.card_injury_injury);
			case WED:
				return getString(R.string.card_injury_wed);
			case THU:
				return getString(R.string.card_injury_thu);
			case FRI:
				return getString(R.string.card_injury_fri);
			case STATUS:
			default:
				return getString(R.string.card_injury_status);
		}
	}
}
