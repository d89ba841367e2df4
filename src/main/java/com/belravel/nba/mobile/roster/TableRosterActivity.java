/*
 * Shows a roster as stat tables. The base loading activity fetches the roster path, loadWithNode
 * parses it into sections, and populate renders each section as a heading plus a StatsGroupView of
 * its players. Clicking a row opens that player's screen.
 */
package com.belravel.nba.mobile.roster;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.roster.data.TableRosterData;
import com.belravel.nba.mobile.gamestats.player.fragment.StatsGroupView;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class TableRosterActivity extends LoadingActivity {
	public static final String EXTRA_PARAM_STRING = "CFL Roster Activity param string";
	private String param_string;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		param_string = getIntent().getStringExtra(EXTRA_PARAM_STRING);
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_SORT_ROSTER;
	}
	
	TableRosterData data;
	@Override
	protected void loadWithNode(Node node) {
		DLog.v("Calling loadwithnode in CFLRosterActivity");
		data = new TableRosterData(node);
	}
	@Override
	protected boolean loadRequired() {
		// Loads only once per instance; later populate passes reuse the parsed data.
		return data == null;
	}
	@Override
	protected void populateTitlebar() {
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getResources().getString(R.string.table_roster);
		}
		super.populateTitlebar();
	}
	
	private LinearLayout statsFrame;
	private View rootView;

	@Override
	protected void populateViews() {
		setContentView(R.layout.table_roster_activity);
		rootView = findViewById(R.id.root);
		statsFrame = (LinearLayout) rootView.findViewById(R.id.stats_frame);
	}

	@Override
	protected void populate() {
		// Clears the previous tables so a repeated populate does not stack duplicates.
		statsFrame.removeAllViews();


		for(StatisticsSection sec: data.sections){
			View heading = inflate.inflate(R.layout.header_in_page_wrap, null);
			((TextView) heading.findViewById(R.id.header_in_page_text))
                    .setText(sec.heading);
			StatsGroupView sgv = new StatsGroupView(this);
			sgv.setRowClickListener(this);
			// Rows use the NUMBER_POS layout and report clicks to this activity's onClick.
			sgv.setData(StatsGroupStatRow.StatType.NUMBER_POS, sec, sec.players, true,
                    true);
            // The isNCAAApp build shows only the tables, without section headings.
            if (!Config.isNCAAApp()){
                statsFrame.addView(heading);
            }
			statsFrame.addView(sgv);
		}
	}

	@Override
	public void onClick(View v){
		// Rows are StatsGroupStatRow views tagged with a StatRow, whose own tag is passed to
		// PlayerActivity as the player id. super.onClick still runs for every view.
		if (v instanceof StatsGroupStatRow) {
			startActivity(PlayerActivity.getIntent(this,
					((StatsGroupView.StatRow)((StatsGroupStatRow) v).getTag()).tag));
		}
		super.onClick(v);
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_sort_roster;
	}
}
