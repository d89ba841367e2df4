/*
 * Loads a sorted roster document, builds CFLRosterData from its root node, and shows each section
 * as a heading followed by a StatsGroupView table. The request URL is made of the league base URL,
 * the sort-roster path and an optional query taken from the launching intent. Tapping a player row
 * opens PlayerActivity for that row's tag.
 */
package com.belravel.nba.mobile.roster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.roster.data.CFLRosterData;
import com.belravel.nba.mobile.gamestats.player.fragment.StatsGroupView;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class CFLRosterActivity extends LoadingActivity {
	
	private LinearLayout statsFrame;
	private View rootView;
	private String param_string;
	
	CFLRosterData data;
	
	public static final String EXTRA_PARAM_STRING = "CFL Roster Activity param string";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the query is already set for anything the base class does
		// during its own onCreate.
		param_string = this.getIntent().getStringExtra(EXTRA_PARAM_STRING);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void loadWithNode(Node rootNode) {
		DLog.v("Calling loadwithnode in CFLRosterActivity");
		data = new CFLRosterData(rootNode);
	}

	@Override
	protected boolean loadRequired() {
		// A load is required only while nothing has been parsed; once data is set, this returns
		// false.
		return this.data == null;
	}

	@Override
	protected String getLoadingUrl() {
		String loadPath = this.getResources().getString( R.string.LOADING_PATH_SORT_ROSTER );
		String paramString = "";
		// With the extra "team=5" the URL ends in the path plus "?team=5"; with no extra it ends
		// at the path.
		if ( this.param_string != null )
			paramString = "?" + this.param_string;
		return Config.getBaseUrl( this.getOverrideLeagueString() ) + loadPath +paramString;				
	}

	@Override
	protected void populateTitlebar() {
		if ( TextUtils.isEmpty( mTitle ) )
			mTitle = this.getResources().getString( R.string.cfl_roster );
		
		super.populateTitlebar();
	}

	@Override
	protected void populateViews() {
		setContentView(R.layout.cfl_roster_activity);
		rootView = findViewById(R.id.root);
		statsFrame = (LinearLayout) rootView.findViewById(R.id.stats_frame);
	}

	@Override
	protected void populate() {
		// Cleared first so that populating again replaces the sections instead of appending a
		// second copy.
		statsFrame.removeAllViews();
		for(StatisticsSection section:data.sections) {
			
			View v = inflate.inflate(R.layout.header_in_page_wrap, null);
			((TextView)v.findViewById(R.id.header_in_page_text)).setText( section.heading );
			statsFrame.addView(v);
			
			StatsGroupView sgv = new StatsGroupView(this);
			sgv.setRowClickListener( this );
			sgv.setData(StatsGroupStatRow.StatType.NUMBER_POS, section, section.players, true, true);
			statsFrame.addView(sgv);			
		}
	}
	
	@Override
	public void onClick(View v) {
		
		if ( v instanceof StatsGroupStatRow )
		{
			StatsGroupStatRow row = (StatsGroupStatRow) v;
			// The row's tag is a StatRow, and that StatRow's own tag is what
			// PlayerActivity.getIntent receives.
			StatsGroupView.StatRow statRow = (StatsGroupView.StatRow) row.getTag();
			
			Intent intent = PlayerActivity.getIntent( this, statRow.tag );
			startActivity( intent );
		}		
		
		// Runs for every click, whether or not it was a player row, so the base class still sees
		// it.
		super.onClick(v);
	}
	
	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_sort_roster;
	}
}
