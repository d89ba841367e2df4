/*
 * Holds a flat list of StatisticsPlayer rows, some flagged as section headers, and re-sorts it
 * with the current SortSelection whenever updatePlayers or updateSort runs. getItemViewType
 * returns a layout id, which onCreateViewHolder inflates directly and the holder keeps to decide
 * how to bind and whether the row is clickable. The card preset chooses between two player
 * layouts. Tapping a player opens its card clickthrough URL when it has one, else the player
 * screen.
 */
package com.belravel.nba.mobile.roster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.roster.SortRosterActivity.SortSelection;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The sortable roster grid: section heading rows (players flagged as headers) and player rows.
 * Sorting keeps every section together, its heading first, and orders the players inside it by
 * name, number or position. The view type of a row is its layout id.
 */
public class RosterRecyclerViewAdapter extends RecyclerView.Adapter<RosterRecyclerViewAdapter.RosterViewHolder> {

	/**
	 * Only this exact preset value switches player rows to the card layout; any other, including
	 * the default empty string, uses roster_player.
	 */
	private static final String PRESET_NFL_F1 = "NFL_F1";

	private final Context context;
	private final LayoutInflater inflater;
	private final ArrayList<StatisticsPlayer> players = new ArrayList<>();
	private SortSelection sort = SortSelection.NAME;
	private String playerCardPreset = "";

	public RosterRecyclerViewAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setPlayerCardPreset(String preset) {
		this.playerCardPreset = preset == null ? "" : preset;
	}

	/** Replaces the rows and sorts them by the current selection. */
	public void updatePlayers(ArrayList<StatisticsPlayer> newPlayers) {
		// The rows are copied into the adapter's own list, so later changes to the caller's list
		// are not seen; null leaves the roster empty.
		players.clear();
		if (newPlayers != null) {
			players.addAll(newPlayers);
		}
		sortPlayers();
	}

	public void updateSort(SortSelection selection) {
		// A null selection falls back to NAME, so the switch in comparatorFor never receives null.
		this.sort = selection == null ? SortSelection.NAME : selection;
		sortPlayers();
	}

	private void sortPlayers() {
		final Comparator<StatisticsPlayer> inSection = comparatorFor(sort);
		Collections.sort(players, new Comparator<StatisticsPlayer>() {
			@Override
			public int compare(StatisticsPlayer p1, StatisticsPlayer p2) {
				// Rows order by sectionOrder first, then a header before its players, and only
				// then by the chosen sort, so sorting never moves a player out of its section.
				// E.g. a section 0 player named Young sorts before a section 1 player named Adams.
				if (p1.sectionOrder != p2.sectionOrder) {
					return p1.sectionOrder < p2.sectionOrder ? -1 : 1;
				}
				if (p1.isHeader() != p2.isHeader()) {
					return p1.isHeader() ? -1 : 1;
				}
				return inSection.compare(p1, p2);
			}
		});
	}

	private static Comparator<StatisticsPlayer> comparatorFor(SortSelection selection) {
		switch (selection) {
			case NUMBER:
				return new Comparator<StatisticsPlayer>() {
					@Override
					public int compare(StatisticsPlayer p1, StatisticsPlayer p2) {
						// Rank text decides first; only players whose ranks match, including both
						// missing, are ordered by jersey number.
						int byRank = compareText(p1.number_rank, p2.number_rank);
						return byRank != 0 ? byRank : compareNumbers(p1.number, p2.number);
					}
				};
			case POSITION:
				return new Comparator<StatisticsPlayer>() {
					@Override
					public int compare(StatisticsPlayer p1, StatisticsPlayer p2) {
						int byPosition = compareText(p1.position, p2.position);
						return byPosition != 0 ? byPosition : compareText(p1.lastName, p2.lastName);
					}
				};
			case NAME:
			default:
				return new Comparator<StatisticsPlayer>() {
					@Override
					public int compare(StatisticsPlayer p1, StatisticsPlayer p2) {
						// Name sort: rank text, then last name, then full name as the last
						// tie-break.
						int byRank = compareText(p1.name_rank, p2.name_rank);
						if (byRank != 0) {
							return byRank;
						}
						int byLast = compareText(p1.lastName, p2.lastName);
						return byLast != 0 ? byLast : compareText(p1.name, p2.name);
					}
				};
		}
	}

	/**
	 * Null counts as empty text and case is ignored, so a missing value sorts before any non-empty
	 * one.
	 */
	private static int compareText(String a, String b) {
		return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
	}

	/** Jersey numbers compare as numbers; a missing or non-numeric one goes last. */
	private static int compareNumbers(String a, String b) {
		return Integer.compare(parseNumber(a), parseNumber(b));
	}

	private static int parseNumber(String number) {
		try {
			// E.g. " 23 " parses to 23; null throws NullPointerException and "--" throws
			// NumberFormatException, both caught and turned into MAX_VALUE so they sort after
			// every real number.
			return Integer.parseInt(number.trim());
		} catch (RuntimeException e) {
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (players.get(position).isHeader()) {
			return R.layout.roster_section_header;
		}
		return PRESET_NFL_F1.equals(playerCardPreset) ? R.layout.card_roster_nfl_f1_player_layout : R.layout.roster_player;
	}

	@NonNull
	@Override
	public RosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// viewType is a layout id, so it is inflated as is and handed to the holder for bind to
		// branch on.
		return new RosterViewHolder(inflater.inflate(viewType, parent, false), viewType);
	}

	@Override
	public void onBindViewHolder(@NonNull RosterViewHolder holder, int position) {
		holder.bind(players.get(position));
	}

	@Override
	public int getItemCount() {
		return players.size();
	}

	class RosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private final int layout;
		private StatisticsPlayer player;

		RosterViewHolder(View itemView, int layout) {
			super(itemView);
			this.layout = layout;
			// Heading rows get no click listener, so they never react to taps.
			if (layout != R.layout.roster_section_header) {
				itemView.setOnClickListener(this);
			}
		}

		void bind(StatisticsPlayer player) {
			this.player = player;
			if (layout == R.layout.roster_section_header) {
				setText(R.id.heading, player.heading);
			} else if (layout == R.layout.card_roster_nfl_f1_player_layout) {
				setText(R.id.card_roster_player_name, player.fullName);
				setText(R.id.card_roster_player_number, player.number);
				setText(R.id.card_roster_player_position, player.position);
				setText(R.id.card_roster_player_age, player.age);
				setText(R.id.card_roster_player_height, player.height);
				setText(R.id.card_roster_player_weight, player.weight);
				setText(R.id.card_roster_player_experience, player.experience);
				setText(R.id.card_roster_player_college, player.college);
				loadImage(R.id.card_roster_player_image, player.imageUrl);
			} else {
				setText(R.id.roster_player_name, player.fullName);
				setText(R.id.roster_player_number, player.number);
				setText(R.id.roster_player_position, player.position);
				setText(R.id.roster_player_height, player.height);
				setText(R.id.roster_player_weight, player.weight);
				setText(R.id.roster_player_college, player.college);
				setText(R.id.roster_player_class, player.year);
				loadImage(R.id.roster_player_thumb, player.imageUrl);
			}
		}

		private void setText(int id, String text) {
			TextView view = itemView.findViewById(id);
			// Ids absent from the inflated layout are skipped, so the two player layouts need not
			// share every view.
			if (view != null) {
				view.setText(text);
			}
		}

		private void loadImage(int id, String url) {
			ImageView view = itemView.findViewById(id);
			if (view == null) {
				return;
			}
			// With no URL the missing-player drawable is set directly; otherwise Picasso loads the
			// URL, showing that drawable while loading and on error.
			if (TextUtils.isEmpty(url)) {
				view.setImageResource(R.drawable.player_missing);
			} else {
				Picasso.get().load(url).placeholder(R.drawable.player_missing).error(R.drawable.player_missing).into(view);
			}
		}

		@Override
		public void onClick(View v) {
			if (player == null || player.isHeader()) {
				return;
			}
			if (player.getCardData() != null && !TextUtils.isEmpty(player.getCardData().getClickthroughURL())) {
				YCUrlResolver.get().resolveUrl(player.getCardData().getClickthroughURL(), context);
			} else {
				context.startActivity(PlayerActivity.getIntent(context, player.id));
			}
		}
	}
}
