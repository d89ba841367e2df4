/*
 * Shows the box score for one hockey game inside a game-stats tab, including a score grid or
 * schedule card, stat graphs, scoring plays and penalties. The game id arrives through the
 * fragment arguments, is read in onCreate, and is handed to a DataSupportLoader built in
 * initLoaders. A load result reaches loadWithNode, which replaces dataBoxScore. Then populate
 * rebuilds every section from that one shared object. The root view stays invisible until populate
 * has filled it, and the activity spinner shown in dispatchLoaders or dispatchLoadersRefresh is
 * hidden again at the end of populate.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPlay;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

public class NHLBoxScoreFragment extends GameStatsTabFragment {

    /**
     * Parsed box score, replaced wholesale by loadWithNode and read by every populate method;
     * while it is null, populate draws nothing and loadRequired reports true.
     */
    protected BoxScoreData dataBoxScore;
    /**
     * Created in initLoaders; dispatchLoaders and isLoading dereference it without a null check,
     * so they depend on initLoaders having run first.
     */
    private DataSupportLoader loader;

    private String gameId;

    /**
     * View references captured once in onCreateView and reused on every populate, so populate must
     * not run before the view exists.
     */
    private View rootView, scoreGridView, teamsHeaderView, scheduleItemView, playerStatsButton;
    private LinearLayout graphFrame;

    /**
     * The id is stored with putSerializable but read back in onCreate with getString under the
     * same key, which works because a String is what was stored.
     */
    public static Fragment newInstance(String gameId) {
        Bundle args  = new Bundle();
        args.putSerializable("Game Stats Tab Fragment Game Id", gameId);
        NHLBoxScoreFragment fragment = new NHLBoxScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        gameId = args.getString("Game Stats Tab Fragment Game Id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nhl_box_score_activity, container, false);
        // Kept invisible so the unfilled layout never shows; populate makes it visible only after
        // all sections are written.
        rootView.setVisibility(View.INVISIBLE);
        graphFrame = rootView.findViewById(R.id.graph_frame);
        scoreGridView = rootView.findViewById(R.id.box_score_row_score_full);
        teamsHeaderView = rootView.findViewById(R.id.box_score_row_teams_header);
        scheduleItemView = rootView.findViewById(R.id.box_score_schedule_item_view);
        playerStatsButton = rootView.findViewById(R.id.box_score_row_player_stats_button);

        // The player stats row is hidden unconditionally for this tab.
        playerStatsButton.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    protected void populate(int populateFlags) {
        super.populate(populateFlags);
        // Both guards return before any view is touched, so the root stays invisible and the
        // spinner stays up until usable data arrives.
        if (dataBoxScore == null) { return; }
        if (dataBoxScore.boxData == null) { return; }

        // A preview game shows the schedule card in place of the score grid, and the other mode's
        // view is set to GONE so only one of the two is laid out; this test reads the top-level
        // box_state, while populateScoreGrid switches on boxData.box_state.
        if (dataBoxScore.box_state == BoxScoreData.BoxState.PREVIEW) {
            populateScheduleView();
            scheduleItemView.setVisibility(View.VISIBLE);
            scoreGridView.setVisibility(View.GONE);
        } else {
            populateScoreGrid(scoreGridView, dataBoxScore);
            scheduleItemView.setVisibility(View.GONE);
            scoreGridView.setVisibility(View.VISIBLE);
        }

        populateGraph();
        populateScoring();
        populatePenalties();

        // The header puts the home tri-code on the left and the away tri-code on the right, which
        // is the reverse of the away-then-home order used in the score grid and schedule card.
        TextView leftTeamName = teamsHeaderView.findViewById(R.id.header_in_page_text_left);
        leftTeamName.setText(dataBoxScore.homeTeam.triCode);
        TextView rightTeamName = teamsHeaderView.findViewById(R.id.header_in_page_text_right);
        rightTeamName.setText(dataBoxScore.awayTeam.triCode);

        rootView.setVisibility(View.VISIBLE);

        YinzMenuActivity activity = (YinzMenuActivity)getActivity();
        if (activity != null) {
            // The title is written only when the activity has none yet, so a title set elsewhere
            // is kept; for example, away "BOS", home "NYR" and date "Mar 3" give "BOS @ NYR, Mar
            // 3".
            if (TextUtils.isEmpty(activity.getmTitle())) {
                String title = dataBoxScore.awayTeam.triCode + " @ " + dataBoxScore.homeTeam.triCode + ", " + dataBoxScore.date_formatted;
                activity.setTitle(title);
            }

            // Matches the postShowSpinner issued when a load is dispatched.
            activity.postHideSpinner();
        }
    }

    /**
     * Fills the pre-game card with away on the left and home on the right, showing each team's
     * name, record and time text, and hides the left TV label.
     */
    private void populateScheduleView() {

        format.formatTextView(scheduleItemView, R.id.schedule_item_left_team, dataBoxScore.awayTeam.name);
        format.formatTextView(scheduleItemView, R.id.schedule_item_left_team_record, dataBoxScore.awayTeam.record);
        format.formatTextView(scheduleItemView, R.id.schedule_item_left_time, dataBoxScore.date_formatted_dow);
        scheduleItemView.findViewById(R.id.schedule_item_left_tv).setVisibility(View.GONE);

        format.formatTextView(scheduleItemView, R.id.schedule_item_right_team, dataBoxScore.homeTeam.name);
        format.formatTextView(scheduleItemView, R.id.schedule_item_right_team_record, dataBoxScore.homeTeam.record);
        format.formatTextView(scheduleItemView, R.id.schedule_item_right_time, dataBoxScore.time_formatted);

        String awayURLString = LogoFactory.logoUrl(dataBoxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT);
        String homeURLString = LogoFactory.logoUrl(dataBoxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);

        // Logo loads are skipped when the fragment has no context or LogoFactory returns an empty
        // URL, which leaves those image views as they were.
        if (getContext() != null) {
            if (!TextUtils.isEmpty(awayURLString)) {
                final ImageView target = scheduleItemView.findViewById(R.id.schedule_item_logo_left);
                Picasso.get().load(awayURLString).into(target);
            }

            if (!TextUtils.isEmpty(homeURLString)) {
                final ImageView target = scheduleItemView.findViewById(R.id.schedule_item_logo_right);
                Picasso.get().load(homeURLString).into(target);
            }
        }
    }

    /**
     * Builds one horizontal bar per stat, colored with the away and home primary team colors, and
     * places a spacer between stat sections.
     */
    private void populateGraph() {

        if (dataBoxScore == null || dataBoxScore.statsSections == null) { return; }

        // Cleared first because populate runs again on each refresh; without this every refresh
        // would append a duplicate set of bars.
        graphFrame.removeAllViews();

        int awayColor = LogoFactory.primaryColorIntForTriCode(dataBoxScore.awayTeam.triCode);
        int homeColor = LogoFactory.primaryColorIntForTriCode(dataBoxScore.homeTeam.triCode);

        // The context is checked after the frame is cleared, so a detached fragment ends up with
        // an empty graph area rather than stale bars.
        Context context = getContext();
        if (context == null) return;

        for (int i=0; i< dataBoxScore.statsSections.size(); i++){
            for (BoxScoreStat stat : dataBoxScore.statsSections.get(i).stats) {
                LinearGraphStatView view = new LinearGraphStatView(context);
                view.setColors(awayColor, homeColor);
                view.setValue(stat, LinearGraphStatView.Type.BOX_SCORE);
                graphFrame.addView(view);
            }

            // A spacer goes only between sections, never after the last one; three sections give
            // two spacers.
            if (i < dataBoxScore.statsSections.size() - 1) graphFrame.addView(inflate.inflate(R.layout.box_graph_space, null));
        }
    }

    /**
     * The frame and dataBoxScore parameters come from populate, but the period data is read
     * through this.dataBoxScore.boxData, which is the same object when called from populate.
     */
    private void populateScoreGrid(View frame, BoxScoreData dataBoxScore) {

        format.formatTextView(frame, R.id.box_score_row_score_away_team, dataBoxScore.awayTeam.triCode);
        format.formatTextView(frame, R.id.box_score_row_score_home_team, dataBoxScore.homeTeam.triCode);

        LogoFactory.logoUrl(dataBoxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);

        BoxScoreBoxData data = this.dataBoxScore.boxData;
        // The switch has no default, so any other state leaves the grid's text exactly as the
        // previous populate left it.
        switch (data.box_state) {

            // Before play starts, the grid shows fixed labels 1–4 and T, empty period cells, "--"
            // totals and hidden overtime columns, and the state line shows the date and time.
            case PREVIEW:
                format.formatTextView(frame, R.id.box_score_row_score_state, dataBoxScore.date_formatted + ", " + dataBoxScore.time_formatted);
                format.formatTextView(frame, R.id.box_score_row_score_label_one, "1");
                format.formatTextView(frame, R.id.box_score_row_score_label_two, "2");
                format.formatTextView(frame, R.id.box_score_row_score_label_three, "3");
                format.formatTextView(frame, R.id.box_score_row_score_label_four, "4");
                format.formatTextView(frame, R.id.box_score_row_score_label_total, "T");

                format.formatTextView(frame, R.id.box_score_row_score_period_one_away, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_two_away, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_three_away, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_four_away, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_total_away, "--");

                format.formatTextView(frame, R.id.box_score_row_score_period_one_home, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_two_home, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_three_home, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_four_home, "");
                format.formatTextView(frame, R.id.box_score_row_score_period_total_home, "--");

                format.setViewVisibility(frame, R.id.box_score_row_score_label_ot_frame, View.GONE);
                format.setViewVisibility(frame, R.id.box_score_row_score_period_ot_away_frame, View.GONE);
                format.setViewVisibility(frame, R.id.box_score_row_score_period_ot_home_frame, View.GONE);
                break;

            // Live and finished games share one path: names and per-team values come from the
            // periods map, keyed by column; periods one to three and the total must all be
            // present, or the lookups return null and the field reads fail.
            case CURRENT:
            case FINAL:
                BoxScoreBoxPeriod period_one = data.periods.get(BoxScoreBoxPeriod.Column.ONE);
                BoxScoreBoxPeriod period_two = data.periods.get(BoxScoreBoxPeriod.Column.TWO);
                BoxScoreBoxPeriod period_three = data.periods.get(BoxScoreBoxPeriod.Column.THREE);
                BoxScoreBoxPeriod period_total = data.periods.get(BoxScoreBoxPeriod.Column.TOTAL);

                format.formatTextView(frame, R.id.box_score_row_score_state, data.state);

                format.formatTextView(frame, R.id.box_score_row_score_label_one, period_one.name);
                format.formatTextView(frame, R.id.box_score_row_score_label_two, period_two.name);
                format.formatTextView(frame, R.id.box_score_row_score_label_three, period_three.name);
                format.formatTextView(frame, R.id.box_score_row_score_label_total, period_total.name);

                format.formatTextView(frame, R.id.box_score_row_score_period_one_away, period_one.away);
                format.formatTextView(frame, R.id.box_score_row_score_period_two_away, period_two.away);
                format.formatTextView(frame, R.id.box_score_row_score_period_three_away, period_three.away);
                format.formatTextView(frame, R.id.box_score_row_score_period_total_away, period_total.away);

                format.formatTextView(frame, R.id.box_score_row_score_period_one_home, period_one.home);
                format.formatTextView(frame, R.id.box_score_row_score_period_two_home, period_two.home);
                format.formatTextView(frame, R.id.box_score_row_score_period_three_home, period_three.home);
                format.formatTextView(frame, R.id.box_score_row_score_period_total_home, period_total.home);

                // The overtime column is filled and shown only when hasOT is set; otherwise it is
                // hidden so a game that needed no overtime shows no empty column.
                if (data.hasOT) {
                    BoxScoreBoxPeriod period_ot = data.periods.get(BoxScoreBoxPeriod.Column.OT);

                    format.formatTextView(frame, R.id.box_score_row_score_label_ot, period_ot.name);
                    format.formatTextView(frame, R.id.box_score_row_score_period_ot_away, period_ot.away);
                    format.formatTextView(frame, R.id.box_score_row_score_period_ot_home, period_ot.home);

                    format.setViewVisibility(frame, R.id.box_score_row_score_label_ot_frame, View.VISIBLE);
                    format.setViewVisibility(frame, R.id.box_score_row_score_period_ot_away_frame, View.VISIBLE);
                    format.setViewVisibility(frame, R.id.box_score_row_score_period_ot_home_frame, View.VISIBLE);
                }
                else {
                    format.setViewVisibility(frame, R.id.box_score_row_score_label_ot_frame, View.GONE);
                    format.setViewVisibility(frame, R.id.box_score_row_score_period_ot_away_frame, View.GONE);
                    format.setViewVisibility(frame, R.id.box_score_row_score_period_ot_home_frame, View.GONE);
                }
                break;
        }
    }

    /**
     * Rebuilds the scoring list: each scoring period adds a two-sided header row with the main and
     * sub heading, followed by one row per play in that period.
     */
    private void populateScoring() {
        LinearLayout frame = rootView.findViewById(R.id.box_score_row_scoring_rows);
        // Emptied first so repeated populate calls replace the rows rather than stacking them.
        frame.removeAllViews();

        for (BoxScoreScoringPeriod period : dataBoxScore.scoringPeriods) {
            View section = inflate.inflate(R.layout.header_in_page_lr, null);
            section.setPadding(5, 0, 5, 0);
            format.formatTextView(section, R.id.header_in_page_text_left, period.mainHeading);
            format.formatTextView(section, R.id.header_in_page_text_right, period.subHeading);

            frame.addView(section);

            // BoxScoreScoringPeriod is iterated directly, yielding its plays in order.
            for (BoxScoreScoringPlay play : period) {
                View view = inflate.inflate(R.layout.box_score_row_scoring_play, null);

                DLog.v(play.time + " : " + play.title + ", " + play.description);

                format.formatTextView(view, R.id.box_score_row_play_time, play.time);
                format.formatTextView(view, R.id.box_score_row_play_title, play.title);
                format.formatTextView(view, R.id.box_score_row_play_description, play.description);

                String teamUrl = LogoFactory.logoUrl(play.team, LogoFactory.BackgroundType.LIGHT);
                ImageView iv = view.findViewById(R.id.box_score_row_play_team_logo);

                // The logo view is set INVISIBLE, so it keeps its space in the row before the
                // Picasso load is started, and the load is skipped entirely without a context.
                format.setViewVisibility(view, R.id.box_score_row_play_team_logo, View.INVISIBLE);
                if (getContext() != null) {
                    Picasso.get().load(teamUrl).into(iv);
                }

                frame.addView(view);
            }
        }
    }

    /**
     * Mirrors populateScoring, but draws from penaltyPeriods into the penalty container, reusing
     * the scoring-play row layout for each penalty.
     */
    private void populatePenalties() {
        LinearLayout frame = rootView.findViewById(R.id.box_score_row_penalty_rows);
        frame.removeAllViews();

        for (BoxScoreScoringPeriod period : dataBoxScore.penaltyPeriods) {
            View section = inflate.inflate(R.layout.header_in_page_lr, null);
            section.setPadding(5, 0, 5, 0);
            format.formatTextView(section, R.id.header_in_page_text_left, period.mainHeading);
            format.formatTextView(section, R.id.header_in_page_text_right, period.subHeading);

            frame.addView(section);

            for (BoxScoreScoringPlay play : period) {
                View view = inflate.inflate(R.layout.box_score_row_scoring_play, null);

                DLog.v(play.time + " : " + play.title + ", " + play.description);

                format.formatTextView(view, R.id.box_score_row_play_time, play.time);
                format.formatTextView(view, R.id.box_score_row_play_title, play.title);
                format.formatTextView(view, R.id.box_score_row_play_description, play.description);

                String teamUrl = LogoFactory.logoUrl(play.team, LogoFactory.BackgroundType.LIGHT);
                ImageView iv = view.findViewById(R.id.box_score_row_play_team_logo);

                format.setViewVisibility(view, R.id.box_score_row_play_team_logo, View.INVISIBLE);
                if (getContext() != null) {
                    Picasso.get().load(teamUrl).into(iv);
                }

                frame.addView(view);
            }
        }
    }


    @Override
    protected void initLoaders() {
        super.initLoaders();
        // The anonymous loader ties the request to this game through getLoadingId and the
        // box-score loading path resource.
        loader = new DataSupportLoader(0, this) {

            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }

            @Override
            protected String getLoadingId() {
                return gameId;
            }

            @Override
            protected boolean loadRequired() {
                // A load is reported as required only while no data has been parsed yet.
                return dataBoxScore == null;
            }

            @Override
            protected boolean cannedEnabled() {
                // Canned data is turned off for this loader.
                return false;
            }

        } ;
    }

    @Override
    protected void dispatchLoaders() {
        super.dispatchLoaders();
        // The spinner is posted before the load is dispatched and is hidden only at the end of a
        // populate that gets past its null guards.
        YinzMenuActivity activity = (YinzMenuActivity)getActivity();
        if (activity != null) {
            activity.postShowSpinner();
        }

        // The first dispatch always passes true; dispatchLoadersRefresh passes along the caller's
        // forceSync value.
        loader.dispatchLoad(true);
    }

    @Override
    protected void dispatchLoadersRefresh(boolean forceSync) {
        super.dispatchLoadersRefresh(forceSync);
        YinzMenuActivity activity = (YinzMenuActivity)getActivity();
        if (activity != null) {
            activity.postShowSpinner();
        }

        // Unlike dispatchLoaders, this path checks that the loader exists, so a refresh before
        // initLoaders skips the load but still shows the spinner.
        if (loader != null) {
            loader.dispatchLoad(forceSync);
        }
    }

    @Override
    protected void loadWithNode(int mResultCode, Node mResultNode) {
        // The result code is ignored; any node delivered here replaces the previous data, and
        // populate then redraws from the new object.
        dataBoxScore = new BoxScoreData(mResultNode, gameId);
    }

    @Override
    public boolean isLoading() {
        return loader.isLoading();
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }

    @Override
    public int getType() {
        return 7;
    }

}
