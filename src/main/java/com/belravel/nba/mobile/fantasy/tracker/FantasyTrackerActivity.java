/*
 * Shows a list of tracked fantasy players, whose ids are kept as one comma-separated string in
 * private shared preferences, with a this-week view, a regular-season view and an edit mode. The
 * id string is read before the base loading activity is created and serves as the loading id. The
 * loaded node becomes FantasyTeamData, from which populate builds three row lists (week, season,
 * edit), each filtered to the stored ids. The segmented buttons swap which list the adapter shows.
 * The titlebar button toggles the edit rows, or opens the search screen when the team is empty,
 * and search picks come back through onPlayerSelected.
 */
package com.belravel.nba.mobile.fantasy.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.StatGroupHeaderCell;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.Tokenizer;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.fantasy.search.FantasySearchActivity;
import com.belravel.nba.mobile.fantasy.search.FantasySearchListener;
import com.belravel.nba.mobile.fantasy.search.data.FantasySearchData;
import com.belravel.nba.mobile.fantasy.search.data.FantasySearchPlayer;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyPlayer;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyTeamData;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyTeamSection;
import com.belravel.nba.mobile.fantasy.tracker.list.FantasyAdapter;
import com.belravel.nba.mobile.fantasy.tracker.list.FantasyRow;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class FantasyTrackerActivity extends LoadingActivity implements AdapterView.OnItemClickListener, StatGroupHeaderCell.StatsGroupHeaderCellListener, FantasySearchListener
{
	/**
	 * Preference file and key under which the comma-separated id string is stored.
	 */
	private static final String PREFS_FILE_NAME = "Fantasy tracker activity preferences";
	private static final String PREF_PLAYER_IDS = "Fantasy tracker activity preference player ids";
	/**
	 * Comma-separated player ids such as "A,B,C", empty when no player is tracked; addPlayerId and
	 * removePlayerId keep it in step with the stored preference.
	 */
	private String playerIds;

	private FantasyTeamData dataStatsLookup;

	private ListView list;
	
	/**
	 * Built by populate; when nothing was loaded, the week and season lists are the same list
	 * instance.
	 */
	private ArrayList<FantasyRow> rowsWeek;
	private ArrayList<FantasyRow> rowsSeason;
	private ArrayList <FantasyRow> rowsEdit;
	private FantasyAdapter listAdapter;

	private View buttonWeek;
	private View buttonSeason;
	private View editButton;
	private TextView buttonWeekText;
	private TextView buttonSeasonText;

	/**
	 * Current tab, reset to null in onCreate so the first populate picks Week.
	 */
	private Selection selection;

	/**
	 * True while the edit rows, or the search screen opened from edit, are showing; onResume
	 * clears it.
	 */
	private boolean editing = false;
	
	public enum Selection
	{
		Week, Season;
		/**
		 * Only the exact string "W" maps to Week; any other non-null value, such as "w" or "S",
		 * gives Season, and null throws.
		 */
		public static Selection fromString(String sel)
		{
			if(sel.equals("W"))
			{
				return Week;
			}
			return Season;
		}
	}
	
	public static final String EXTRA_SEARCH_STATS_DATA = "Fantays search activity extra search stats data";
	FantasySearchData searchData;

	/**
	 * Tokenized copy of playerIds, refreshed by each row builder and by removePlayerId; onClick,
	 * onItemClick and onPlayerSelected use it for size and membership checks.
	 */
	private ArrayList<String> team;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// loadRequired and getLoadingId both read playerIds, so it must be set before anything in
		// the base class can call them.
		loadPlayerIds();  //load playerIDs before super.onCreate
		selection = null;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Returning from any screen always leaves edit mode and restores the unselected Edit label
		// on the button.
		editing = false;
		editButton.setSelected(false);
		((TextView)editButton.findViewById(R.id.button_titlebar_text)).setText(getResources().getString(R.string.edit));
	}
	
	@Override
	protected boolean loadRequired()
	{
		// With no stored ids nothing is fetched, so dataStatsLookup stays null and populate shows
		// the NoPlayers row.
		if(playerIds.length() > 0)
		{
			return true;
		}
		return false;
	}

	@Override
	protected int getLoadingPath() 
	{
		return R.string.LOADING_PATH_FANTASY_TRACKER;
	}
	
	@Override
	protected String getLoadingId()
	{
		// The whole id string is the loading id, so adding or removing a player changes what the
		// next load asks for.
		return playerIds;
	}

	@Override
	protected void loadWithNode(Node node) 
	{
		dataStatsLookup = new FantasyTeamData(node);
	}

	@Override
	protected void populateTitlebar() 
	{
		if(TextUtils.isEmpty(mTitle))
		{
			mTitle = this.getResources().getString(R.string.fantasy_tracker);
		}
		super.populateTitlebar();

		// The returned view is kept so onClick can recognise taps on it and onResume can reset its
		// label.
		editButton = titlebar.setRightTextButton("Edit", R.layout.view_button_titlebar_wide, R.id.button_titlebar_text, this, BaseConfig.RESOURCE_VERSION);
	}
	
	@Override
	protected void populateViews()
	{
		this.setContentView(R.layout.fantasy_tracker_activity);
		
		list = (ListView) findViewById(R.id.fantasy_activity_list);
		listAdapter = new FantasyAdapter(this, this, rowsAreClickable());
		list.setAdapter(listAdapter);
		list.setOnItemClickListener(this);
		
		buttonSeason = findViewById(R.id.fantasy_activity_button_season);
		buttonSeasonText  = (TextView)buttonSeason.findViewById(R.id.page_seg2_r_text);
		buttonSeason.setOnClickListener(this);
		
		buttonWeek = findViewById(R.id.fantasy_activity_button_week);
		buttonWeekText  = (TextView)buttonWeek.findViewById(R.id.page_seg2_l_text);
		buttonWeek.setOnClickListener(this);
	}

	@Override
	protected void populate() 
	{
		buttonWeekText.setText(getResources().getString(R.string.this_week));
		buttonSeasonText.setText(getResources().getString(R.string.regular_season));
		buttonWeek.setVisibility(View.VISIBLE);
		buttonSeason.setVisibility(View.VISIBLE);
		
		FantasyTeamData data = dataStatsLookup;
		// Nothing loaded yields one NoPlayers row for both tabs and an edit list holding only the
		// AddPlayer row.
		if (data == null)
		{
			ArrayList<FantasyRow> rows = new ArrayList<FantasyRow>();
			rows.add(new FantasyRow(FantasyRow.Type.NoPlayers));

			rowsWeek = rows;
			rowsSeason = rows;
			rowsEdit = rowsForEditing(new ArrayList<FantasyTeamSection>());
		}
		else
		{
			rowsWeek = rowsForSections(data.week_sections);
			rowsSeason = rowsForSections(data.season_sections);
			rowsEdit = rowsForEditing(data.week_sections);
		}

		// A tab chosen earlier survives later populates; only the first one after onCreate
		// defaults to Week.
		if (selection == null)
		{
			setSelection(Selection.Week);
		}
		else
		{
			setSelection(selection);	
		} 
	}

	/**
	 * Emits a Normal header per section, followed by that section's players whose id is in
	 * playerIds, and drops sections with none. NoPlayers is added only when the section list
	 * itself is empty, so sections that are all filtered out give an empty list. Example: ids
	 * "A,B" with sections G{A,C} and F{D} give [header G, A].
	 */
	private ArrayList<FantasyRow> rowsForSections(ArrayList<FantasyTeamSection> sections)
	{
		ArrayList<FantasyRow> rows = new ArrayList<FantasyRow>();

		team = Tokenizer.tokenizeString(playerIds);

		if (sections.size() == 0)
		{
			rows.add(new FantasyRow(FantasyRow.Type.NoPlayers));
		}
		
		for (FantasyTeamSection section : sections)
		{
			//only players in our team
			ArrayList<FantasyPlayer> players = new ArrayList<FantasyPlayer>();
			for (FantasyPlayer player : section.players)
			{
				if (team.contains(player.id))
				{
					players.add(player);
				}
			}

			//if there's no players for this position, skip it 
			if (players.isEmpty())
			{
				continue;
			}

			FantasyRow header = new FantasyRow(section, FantasyRow.HeaderType.Normal);
			rows.add(header);

			for (FantasyPlayer player : players)
			{
				FantasyRow row = new FantasyRow(player);
				rows.add(row);
			}
		}
		
		return rows;
	}
	
	/**
	 * Same filtering as rowsForSections, but it starts with an AddPlayer row, uses Edit headers
	 * and RemovePlayer rows, and never adds NoPlayers.
	 */
	private ArrayList<FantasyRow> rowsForEditing(ArrayList<FantasyTeamSection> sections)
	{
		ArrayList<FantasyRow> rows = new ArrayList<FantasyRow>();

		team = Tokenizer.tokenizeString(playerIds);

		rows.add(new FantasyRow(FantasyRow.Type.AddPlayer));
		
		for (FantasyTeamSection section : sections)
		{
			//only players in our team
			ArrayList<FantasyPlayer> players = new ArrayList<FantasyPlayer>();
			for (FantasyPlayer player : section.players)
			{
				if (team.contains(player.id))
				{
					players.add(player);
				}
			}

			//if there's no players for this position, skip it 
			if (players.isEmpty())
			{
				continue;
			}

			FantasyRow header = new FantasyRow(section, FantasyRow.HeaderType.Edit);
			rows.add(header);

			for (FantasyPlayer player : players)
			{
				FantasyRow row = new FantasyRow(player, FantasyRow.Type.RemovePlayer);
				rows.add(row);
			}
		}
		
		return rows;
	}
	
	private void setSelection(Selection sel)
	{
		selection = sel;
		
		// Only the adapter items change; the rows were prebuilt in populate, so switching tabs
		// neither reloads nor refilters.
		switch (selection)
		{
			case Week:
				buttonWeek.setSelected(true);
				buttonSeason.setSelected(false);
				listAdapter.setItems(rowsWeek);
				break;
			case Season:
				buttonWeek.setSelected(false);
				buttonSeason.setSelected(true);
				listAdapter.setItems(rowsSeason);
				break;
		}
		list.invalidateViews();
	}
	
	@Override
	public void onClick(View v) 
	{
		if (v.equals(buttonWeek))
		{
			setSelection(Selection.Week);
		}
		else if (v.equals(buttonSeason))
		{
			setSelection(Selection.Season);
		}
		else if(v.equals(editButton))
		{
			// The first tap enters edit mode; with an empty team it goes straight to search, since
			// the edit list would hold only the AddPlayer row.
			if(!editing)
			{
				editing = true;
				editButton.setSelected(true);
				if(team.isEmpty() )
				{
					// The listener is a static field, which is how the search screen reaches this
					// instance's onPlayerSelected.
					FantasySearchActivity.listener = this;
					super.startActivity(new Intent(FantasyTrackerActivity.this, FantasySearchActivity.class));
				}
				else
				{
					listAdapter.setItems(rowsEdit);
					list.invalidateViews();
				}
			}
			else
			{
				// The second tap leaves edit mode and calls the base refresh, since the week and
				// season rows were built before any ids were added or removed.
				editing = false;
				editButton.setSelected(false);
				super.refresh(false);
			}
		}
		// Every click, including the three handled above, is also passed on to the base class.
		super.onClick(v);
	}

	public void onItemClick(AdapterView<?> arg0, View view, int index, long id) 
	{
		FantasyRow row = listAdapter.itemAtIndex(index);
		
		switch(row.type)
		{
			case Player:
			{
				FantasyPlayer player = row.player;
				super.startActivity(PlayerActivity.getIntent(this, player.id));
				break;
			}
			case RemovePlayer:
			{
				FantasyPlayer player = row.player;
				// The preference is rewritten first, then the edit rows are rebuilt from the
				// already-loaded week sections, so the removed player simply stops passing the
				// filter.
				removePlayerId(player.id);
				listAdapter.setItems(rowsForEditing(dataStatsLookup.week_sections));
				list.invalidateViews();
				break;
			}
			case AddPlayer:
				// team.size() > max - 1 means the team is full; with a max of 10, ten players
				// shows the limit popup while nine still opens the search.
				if(team != null && team.size() > (getResources().getInteger(R.integer.fantasy_tracker_max_players) - 1))
				{
					String title = getResources().getString(R.string.fantasy_tracker_limit_title);
					String message = getResources().getString(R.string.fantasy_tracker_limit_message, getResources().getInteger(R.integer.fantasy_tracker_max_players));
					Popup.popup(FantasyTrackerActivity.this, title, message);
				}
				else
				{
					FantasySearchActivity.listener = this;
					super.startActivity(new Intent(FantasyTrackerActivity.this, FantasySearchActivity.class));
					break;
				}
		}
	}
	
	public void onStatsGroupHeaderCellClicked(StatGroupHeaderCell view, Object data)
	{
		// The header's data object is its section; advancing the column on the section and on
		// every player in it keeps the header and player rows on the same stat column.
		FantasyTeamSection section = (FantasyTeamSection)data;
		section.incrementColumn();
		for (FantasyPlayer player : section.players)
		{
			player.incrementColumn();
		}
		list.invalidateViews();
	}

	public void onPlayerSelected(FantasySearchPlayer player)
	{
		// The duplicate check uses team as last tokenized; the search screen is popped in both
		// cases, and the popup appears only after popping.
		boolean wasDuplicate = team.contains(player.id);
		
		if (!wasDuplicate)
		{
			addPlayerId(player.id);
		}
		
		//return to previous activity
		NavigationManager.popActivity();
		
		if (wasDuplicate)
		{
			String title = getResources().getString(R.string.fantasy_tracker_duplicate_title);
			String message = getResources().getString(R.string.fantasy_tracker_duplicate_message);
			Popup.popup(this, title, message);
		}
	}
	
	public void onSearchDataLoaded(FantasySearchData data)
	{
		searchData = data;
	}
	
	private void loadPlayerIds()
	{
		// A missing preference gives "" rather than null.
		playerIds = this.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).getString(PREF_PLAYER_IDS, "");
		
		// In canned mode an empty team is seeded with a fixed id list, which is also written to
		// preferences.
		if (Config.CANNED && playerIds.equals("")) 
		{
			addPlayerId("BRA371156,RYA238179,GOR411171,TUR608668,WAL468678,WEL219433");
		}
	}
	
	private void addPlayerId(String id)
	{
		SharedPreferences.Editor prefsEditor = this.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit();
		// The comma goes only between ids: "" plus "X" gives "X", and "X" plus "Y" gives "X,Y".
		if (playerIds.length() > 0)
		{
			playerIds += ",";
		}
		playerIds += id;
		prefsEditor.putString(PREF_PLAYER_IDS, playerIds);
		// commit writes synchronously, so the stored string matches playerIds before the next load
		// reads it.
		prefsEditor.commit();	
	}
	
	private void removePlayerId(String id)
	{
		SharedPreferences.Editor prefsEditor = this.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE).edit();
		team = Tokenizer.tokenizeString(playerIds);
		
		// List.remove(Object) drops only the first match, so a repeated id would leave one copy.
		if(team.contains(id))
		{
			team.remove(id);
		}
		
		playerIds = "";
		
		// Rejoins the remaining ids with commas between them; removing the last id leaves "",
		// which makes loadRequired false.
		for(int i = 0; i < team.size(); i++)
		{
			playerIds += team.get(i);
			if(i != team.size() - 1)
			{
				playerIds += ",";
			}
		}

		prefsEditor.putString(PREF_PLAYER_IDS, playerIds);
		prefsEditor.commit();	
	}
	
	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_fantasy_track;
	}
	
	private boolean rowsAreClickable()
	{
		return true;
	}
	
	@Override
	protected boolean usesRefreshButton()
	{
		return true;
	}

	@Override
	public boolean shouldAutoupdate() 
	{
		return false;
	}
}
