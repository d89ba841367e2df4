/*
 * Lets the user pick a player by name from the fantasy tracker feed. The base loading activity
 * delivers the feed to loadWithNode, which parses it once into FantasySearchData. populate then
 * passes that data to the static listener and fills the list through filter. Every edit of the
 * input box runs filter again over the same parsed players. A tap hands the tapped player to the
 * listener; the listener has to be set before this screen opens, because while it is null both
 * callbacks are skipped.
 */
package com.belravel.nba.mobile.fantasy.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.fantasy.search.data.FantasySearchData;
import com.belravel.nba.mobile.fantasy.search.data.FantasySearchPlayer;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Picks a player to track: every player of the fantasy feed, narrowed by the name typed in the
 * box. The listener (the tracker that opened this screen) gets the loaded players and the pick.
 */
public class FantasySearchActivity extends LoadingActivity implements AdapterView.OnItemClickListener {

	/**
	 * Static, so it is shared by every instance of this screen and outlives each one; it must be
	 * assigned before the screen opens for the loaded data or a pick to reach anyone.
	 */
	public static FantasySearchListener listener;

	private FantasySearchData data;
	private EditText input;
	private SearchAdapter adapter;

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_FANTASY_TRACKER;
	}

	@Override
	protected boolean loadRequired() {
		// Returns true only until the first feed has been parsed, so the player list is built at
		// most once per screen instance.
		return data == null;
	}

	@Override
	protected void loadWithNode(Node node) {
		data = new FantasySearchData(node);
	}

	@Override
	protected void populateTitlebar() {
		// The fantasy tracker title is used only when no title was already set.
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getResources().getString(R.string.fantasy_tracker);
		}
		super.populateTitlebar();
	}

	@Override
	protected void populateViews() {
		setContentView(R.layout.fantasy_search_activity);
		input = findViewById(R.id.fantasy_search_input);
		ListView list = findViewById(R.id.list);
		adapter = new SearchAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		// Only afterTextChanged does any work: each change to the box rebuilds the list from the
		// full player set, so deleting text widens the results again.
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				filter();
			}
		});
	}

	@Override
	protected void populate() {
		super.populate();
		// The listener hears about the data on every populate, and only when both the data and the
		// listener exist; the list is filtered either way.
		if (data != null && listener != null) {
			listener.onSearchDataLoaded(data);
		}
		filter();
	}

	/**
	 * Builds a new match list and replaces the adapter's items with it, keeping the sorted order
	 * of data.players; without data the list is simply emptied. Example: typing " le " is trimmed
	 * to "le" and keeps every name containing "le" in any case, while empty text keeps everyone.
	 */
	private void filter() {
		ArrayList<FantasySearchPlayer> matches = new ArrayList<>();
		if (data != null) {
			String text = input.getText().toString().trim();
			for (FantasySearchPlayer player : data.players) {
				if (player.matches(text)) {
					matches.add(player);
				}
			}
		}
		adapter.setItems(matches);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has only player rows, so the tapped position indexes straight into the
		// adapter's current filtered items.
		if (listener != null) {
			listener.onPlayerSelected(adapter.itemAtIndex(position));
		}
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_fantasy_track;
	}

	private static class SearchAdapter extends ArrayListAdapter<FantasySearchPlayer> {

		SearchAdapter(Context context) {
			super(context);
		}

		@Override
		protected View getView(View v, FantasySearchPlayer player, int position) {
			if (v == null) {
				v = LayoutInflater.from(context).inflate(R.layout.fantasy_search_cell, null);
			}
			((TextView) v.findViewById(R.id.fantasy_search_cell_name)).setText(player.name);
			((TextView) v.findViewById(R.id.fantasy_search_cell_description)).setText(player.description);
			ImageView logo = v.findViewById(R.id.fantasy_search_cell_logo);
			// A logo is requested only when the player has a team tricode.
			if (!TextUtils.isEmpty(player.teamTricode)) {
				Picasso.get().load(LogoFactory.logoUrl(player.teamTricode, LogoFactory.BackgroundType.LIGHT)).into(logo);
			}
			return v;
		}
	}
}
