/*
 * Shows a team's statistics screen. The team id from the launching intent keys the data load, and
 * the loaded node is parsed into StatisticsData. Each statistics section is rendered as an
 * optional colored heading followed by a StatsGroupView. The loading base class drives the flow
 * through these hooks, and loadRequired is true only while no data has been parsed. Row clicks
 * come back here and open the row's clickthrough URL when it has one, or the player screen
 * otherwise.
 */
package com.belravel.nba.mobile.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.tablet.StatsGroupStatRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.player.fragment.StatsGroupView;
import com.belravel.nba.mobile.statistics.data.StatisticsData;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;
import com.belravel.nba.mobile.statistics.player.PlayerActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

public class TeamStatisticsActivity extends LoadingActivity {

    /**
     * Intent extra key for the team id; if the extra is missing, teamId stays null.
     */
    public static final String EXTRA_TEAM_ID = "team stats activity extra team id";

    private View rootView;
    private LinearLayout statsFrame;
    private String teamId;

    // current data
    StatisticsData data;

    @Override
    public String getAnalyticsMinorString() {
        // Only the D-League build reports the team id as the analytics minor string.
        if (Config.isNBADLeagueApp())
            return teamId;

        return super.getAnalyticsMinorString();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_roster;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // teamId is assigned before super.onCreate, so it is already set if the base class calls
        // getLoadingId or the analytics getters during its own onCreate.
        String id = getIntent().getStringExtra(EXTRA_TEAM_ID);
        teamId = id;

        // super
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_ROSTER;
    }

    @Override
    protected String getLoadingId() {
        // A null team id becomes an empty loading id.
        return teamId == null ? "" : teamId;
    }

    @Override
    protected int getCannedLoadingId() {
        return R.raw.team_stats;
    }

    @Override
    protected void loadWithNode(Node loadingnode) {
        DLog.v("Calling loadwithnode in RosterActivity");
        // Once data is parsed into the field, loadRequired returns false.
        data = new StatisticsData(loadingnode);
    }

    @Override
    protected boolean loadRequired() {
        return data == null;
    }

    @Override
    protected void populateTitlebar() {
        // A title that is already set is kept; only an empty one falls back to the default string.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getResources().getString(R.string.team_stats_activity);
        }
        super.populateTitlebar();
    }

    @Override
    protected void populateViews() {
        // statsFrame, looked up here, is used by populate, so this must run first.
        setContentView(R.layout.team_statistics_activity);

        // root
        rootView = findViewById(R.id.root);

        // stats views - where data will go
        statsFrame = rootView.findViewById(R.id.stats_frame);
    }

    @Override
    protected void populate() {

        // clear stats frame
        statsFrame.removeAllViews();

        // The frame was emptied first, so a repeated populate does not stack duplicate sections. A
        // section with a null or empty heading gets only its stats view.
        for (StatisticsSection section : data.sections) {

            // add in-page header view
            if (section.heading != null && !"".equals(section.heading)) {
                // add section header
                View headerView = inflate.inflate(R.layout.header_in_page_left_aligned, null);

                ((TextView) headerView.findViewById(R.id.header_in_page_text)).setText(section.heading);
                ((TextView) headerView.findViewById(R.id.header_in_page_text)).setTextColor(Color.WHITE);
                headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.team_primary));

                statsFrame.addView(headerView);
            }

            // add stats group view
            final StatsGroupView view = new StatsGroupView(this);
            view.useZebraBGStyling = true;
            // Row clicks arrive in this activity's onClick.
            view.setRowClickListener(this);              // click listener for player names
            view.setData(StatsGroupStatRow.StatType.NUMBER_POS, section, section.players, true, true, 0, true);

            statsFrame.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        DLog.v("Team stats on click");
        // Go to certain player based on which row is clicked
        if (v instanceof StatsGroupStatRow) {
            // This local data shadows the field; it is the clicked row's tag, cast to StatRow.
            StatsGroupView.StatRow data = (StatsGroupView.StatRow) ((StatsGroupStatRow) v).getTag();
            if (data != null) {
                // A non-empty clickthrough URL takes precedence; otherwise the row's tag is passed
                // to PlayerActivity.
                if (data.getCardData() != null && !TextUtils.isEmpty(data.getCardData().getClickthroughURL())) {
                    YCUrlResolver.get().resolveUrl(data.getCardData().getClickthroughURL(), this);
                } else {
                    startActivity(PlayerActivity.getIntent(this, data.tag));
                }
            }
        }

        // super.onClick runs for every view, including rows already handled above.
        super.onClick(v);
    }

}
