/*
 * Parses the standings feed once loading finishes and draws every league table, then every
 * competition table, into one vertical frame. LoadingActivity drives the steps: populateViews sets
 * up the layout and finds its views, loadWithNode builds the StandingsData, and populate rebuilds
 * the frame from it, so populate needs loadWithNode to have run first. Tables with no teams are
 * skipped, and each table's name is shown above it only when the feed holds more than one league
 * and competition combined.
 */
package com.belravel.nba.mobile.standings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.standings.data.Competition;
import com.belravel.nba.mobile.standings.data.League;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.standings.data.StandingsData;
import com.belravel.nba.mobile.statistics.team.StandingsStatsTable;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * The competition ladder of a single-table league (AFL): every league and competition table of
 * the standings feed, in feed order, each under its name, with the finals line drawn as the
 * table's divider.
 */
public class AflStandingsActivity extends LoadingActivity {

	private LinearLayout standingsFrame;
	private TextView heading;
	private StandingsData data;

	@Override
	protected void populateViews() {
		setContentView(R.layout.afl_standings_activity);
		standingsFrame = findViewById(R.id.standings_frame);
		heading = findViewById(R.id.standings_heading);
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_STANDINGS;
	}

	@Override
	protected void loadWithNode(Node node) {
		data = new StandingsData(node);
	}

	@Override
	protected void populate() {
		super.populate();
		// Clearing first keeps a second populate call from stacking a duplicate set of tables
		// under the old ones.
		standingsFrame.removeAllViews();
		// An empty league group name becomes null, so the heading is hidden instead of showing a
		// blank line.
		String title = !TextUtils.isEmpty(data.leagueName) ? data.leagueName : null;
		heading.setText(title);
		heading.setVisibility(title == null ? View.GONE : View.VISIBLE);
		for (League league : data.leagues) {
			addTable(league.name, league, league.teams, league.dividerIndex);
		}
		for (Competition competition : data.competitions) {
			addTable(competition.name, competition, competition.comp_teams, competition.dividerIndex);
		}
	}

	private void addTable(String name, StatsGroups columns, ArrayList<Standing> teams, int dividerIndex) {
		if (teams.isEmpty()) {
			return;
		}
		// The count includes tables that addTable skips for having no teams, so one league plus
		// one empty competition still puts a header over the league.
		if (!TextUtils.isEmpty(name) && (data.leagues.size() + data.competitions.size()) > 1) {
			View header = getLayoutInflater().inflate(R.layout.header_in_page_wrap, standingsFrame, false);
			((TextView) header.findViewById(R.id.header_in_page_text)).setText(name);
			standingsFrame.addView(header);
		}
		ViewGroup table = (ViewGroup) getLayoutInflater().inflate(R.layout.team_standings, standingsFrame, false);
		StandingsStatsTable standingsTable = new StandingsStatsTable(this, table);
		standingsTable.setDividerIndex(dividerIndex);
		// The first group of the table's own stats groups, which League and Competition build from
		// their Header node, supplies the columns for every team row.
		standingsTable.populateData(columns.get(0), teams);
		standingsFrame.addView(table);
	}
}
