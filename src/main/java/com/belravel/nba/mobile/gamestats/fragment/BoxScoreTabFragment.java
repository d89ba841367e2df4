/*
 * Shows one game's box score inside a tab: it loads the game's data, builds a BoxScoreData from
 * the returned XML, then fills a schedule header or a per-period score grid, a bar graph of team
 * stats and, for some leagues, a list of scoring plays. The game id arrives through the fragment
 * arguments and is reused as the load id, the analytics string and the extra passed to the
 * game-flow and play-by-play screens. initLoaders must create the loader before dispatchLoaders
 * runs. loadWithNode must set boxData before populate runs, because populate reads it without a
 * null check. Branches on the Config league checks change which team sits on the left and which
 * grid columns are used.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPlay;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.gamestats.gameflow.GameFlowActivity;
import com.belravel.nba.mobile.gamestats.plays.PlayByPlayActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

/**
 * Also listens for clicks on the two navigation buttons and for team-logo bitmaps fetched by
 * ThumbnailCache, which arrive in onImageRetreived.
 */
public class BoxScoreTabFragment extends GameStatsTabFragment implements View.OnClickListener, ImageCache.ImageCacheListener
{
    private View rootView;
    /**
     * Score grid for games that have started; populate shows either this view or scheduleItemView,
     * depending on the box state and the league.
     */
    private View scoreGridView;
    private LinearLayout scoringFrame;
    private LinearLayout graphFrame;
    /**
     * Read once in onCreate from the arguments that newInstance stores; it must be set before the
     * loader asks for its load id.
     */
    private String gameId;

    private DataSupportLoader loader;

    /**
     * Null until loadWithNode runs; the loader's loadRequired check and populate both depend on
     * it.
     */
    private BoxScoreData boxData;

    /**
     * buttonLeft and buttonRight are looked up only when the group is kept, so for the leagues
     * that hide the group they stay null.
     */
    private View buttonGroup;
    private View buttonLeft;
    private View buttonRight;

    private View scheduleItemView;

    /**
     * Stores the id under the same key that onCreate reads back with getString. A String is
     * Serializable, so putSerializable and getString agree on the stored value.
     */
    public static Fragment newInstance(String id) {
        Fragment fragment = new BoxScoreTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("Game Stats Tab Fragment Game Id",id);
        fragment.setArguments(args);
        return fragment;
    }

    public BoxScoreTabFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not null-checked, so creating this fragment without newInstance fails
        // here.
        gameId = this.getArguments().getString("Game Stats Tab Fragment Game Id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {

        this.rootView = inflater.inflate(R.layout.box_score_tab_fragment,container,false);
        // Kept invisible until populate has filled the views, so a partly filled layout is never
        // shown.
        this.rootView.setVisibility(View.INVISIBLE);
        this.graphFrame = rootView.findViewById(R.id.graph_frame);
        this.scoringFrame = rootView.findViewById(R.id.scoring_frame);
        this.scoreGridView = rootView.findViewById(R.id.box_score_row_score_full);

        this.buttonGroup = rootView.findViewById(R.id.box_button_group);
        this.scheduleItemView = rootView.findViewById(R.id.box_score_schedule_item_view);


        // These five leagues get no game-flow or play-by-play buttons. Any view that is never
        // looked up in the else branch stays null, and onClick still works because its equals
        // checks then simply fail.
        if (Config.isNRLApp() ||  Config.isBigEastApp() || Config.isNHLApp() || Config.isMLSApp() || Config.isAHLApp()) {

             this.buttonGroup.setVisibility(View.GONE);

        }
        else {

            // Both buttons share one item layout, so the icon, text and accessibility description
            // are set per button. The fragment is the click listener for both.
            this.buttonLeft = rootView.findViewById(R.id.box_button_left);
            this.buttonLeft.setContentDescription(getString(R.string.acc_button_item_box_game_flow));

            ((ImageView) buttonLeft.findViewById(R.id.button_item_box_icon)).setImageResource(R.drawable.icon_game_flow);
            ((TextView) buttonLeft.findViewById(R.id.button_item_box_text)).setText(R.string.game_flow);
            this.buttonLeft.setOnClickListener(this);

            this.buttonRight = rootView.findViewById(R.id.box_button_right);
            this.buttonRight.setContentDescription(getString(R.string.acc_button_item_box_play_by_play));

            ((ImageView) buttonRight.findViewById(R.id.button_item_box_icon)).setImageResource(R.drawable.icon_play_by_play);
            ((TextView) buttonRight.findViewById(R.id.button_item_box_text)).setText(R.string.play_by_play_dash);
            this.buttonRight.setOnClickListener(this);
        }

        return this.rootView;
    }

    /**
     * Runs after loadWithNode has built boxData. For NRL, Big East and MLS it fills both the
     * schedule header and the grid. Other leagues pick one of the two by box state. The graph is
     * always attempted, and the scoring list is only for MLS, AHL and NHL.
     */
    protected void populate(int path){
        super.populate(path);



        // For MLS, populateScoreGrid hides the grid and returns right away, so only the schedule
        // header carries the game.
        if(Config.isNRLApp() ||  Config.isBigEastApp() || Config.isMLSApp()){
            populateScheduleView();
            populateScoreGrid(scoreGridView, boxData);
        }
        else{
            // A game that has not started shows date, time and broadcast details instead of an
            // empty score grid.
            if(boxData.box_state == BoxScoreData.BoxState.PREVIEW) {
                populateScheduleView();
                scheduleItemView.setVisibility(View.VISIBLE);
                scoreGridView.setVisibility(View.GONE);

            }
            else{
                populateScoreGrid(scoreGridView, boxData);
                scheduleItemView.setVisibility(View.GONE);
                scoreGridView.setVisibility(View.VISIBLE);
            }


            // AHL and NHL already had the button group removed in onCreateView, so its visibility
            // is not changed again here. Other leagues on this path hide the buttons before
            // tip-off and show them once play has begun.
            if(!Config.isAHLApp() && !Config.isNHLApp()) {
                this.buttonGroup.setVisibility(boxData.box_state == BoxScoreData.BoxState.PREVIEW ? View.GONE : View.VISIBLE);
            }
        }
    populateGraph();

        if( Config.isMLSApp() ||  Config.isAHLApp() || Config.isNHLApp()) {
            populateScoringList();
        }

        rootView.setVisibility(View.VISIBLE);

        YinzMenuActivity activity = (YinzMenuActivity) getActivity();
        if (activity != null) {
            // Only fills an empty title, so a title set by the host activity is kept. With away
            // tri-code AAA and home BBB the title reads "AAA @ BBB, " followed by the formatted
            // date.
            if(TextUtils.isEmpty(activity.getmTitle())) {
                activity.setTitle(boxData.awayTeam.triCode + " @ " + boxData.homeTeam.triCode + ", " + boxData.date_formatted);
            }
            // Pairs with the postShowSpinner calls in dispatchLoaders and dispatchLoadersRefresh.
            activity.postHideSpinner();
        }
    }

    /**
     * Fills the schedule header with team names, records, logos, date, time and broadcast line.
     * Logos already in ThumbnailCache are set at once. Missing ones are hidden and requested, and
     * onImageRetreived shows them later.
     */
    private void populateScheduleView(){

        String leftTeamLogoUrl;
        String rightTeamLogoUrl;


        // NRL shows the home team on the left
        if(Config.isNRLApp()) {
            format.formatTextView(scheduleItemView,R.id.schedule_item_left_team,boxData.homeTeam.name);
            format.formatTextView(scheduleItemView,R.id.schedule_item_left_team_record,boxData.homeTeam.record);

            format.formatTextView(scheduleItemView,R.id.schedule_item_right_team,boxData.awayTeam.name);
            format.formatTextView(scheduleItemView, R.id.schedule_item_right_team_record, boxData.awayTeam.record);

            // The NRL branch puts the home team's name, record and logo on the left and uses "v"
            // as the divider between the logos.
            leftTeamLogoUrl = LogoFactory.logoUrl(boxData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);
            rightTeamLogoUrl = LogoFactory.logoUrl(boxData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT);

            format.formatTextView(scheduleItemView, R.id.schedule_item_logo_divider, "v");
        }
        else{
            format.formatTextView(scheduleItemView,R.id.schedule_item_left_team,boxData.awayTeam.name);
            format.formatTextView(scheduleItemView, R.id.schedule_item_right_team, boxData.homeTeam.name);

            // Big East takes the logo URLs straight from the feed and sets no team records. Other
            // leagues build the URLs from tri-codes through LogoFactory.
            if (Config.isBigEastApp()) {
                leftTeamLogoUrl = boxData.awayTeam.logoUrl;
                rightTeamLogoUrl = boxData.homeTeam.logoUrl;
            } else {
                leftTeamLogoUrl = LogoFactory.logoUrl(boxData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT);
                rightTeamLogoUrl = LogoFactory.logoUrl(boxData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);


                format.formatTextView(scheduleItemView,R.id.schedule_item_left_team_record,boxData.awayTeam.record);
                format.formatTextView(scheduleItemView, R.id.schedule_item_right_team_record,boxData.homeTeam.record);

            }
        }

        // Only MLS fills the score fields in the header, and they are made visible only once the
        // game is final. For other states the visibility from the layout stays as it is.
        if( Config.isMLSApp() ){
            format.formatTextView(scheduleItemView,R.id.schedule_item_left_team_score,boxData.awayTeam.score);
            format.formatTextView(scheduleItemView, R.id.schedule_item_right_team_score,boxData.homeTeam.score);

            if( boxData.box_state == BoxScoreData.BoxState.FINAL){
                scheduleItemView.findViewById( R.id.schedule_item_right_team_score).setVisibility(View.VISIBLE);
                scheduleItemView.findViewById( R.id.schedule_item_left_team_score).setVisibility(View.VISIBLE);
            }
        }

        format.formatTextView(scheduleItemView,R.id.schedule_item_left_time,boxData.date_formatted_dow);
        // The broadcast line is hidden here and set again below through the extra true argument of
        // formatTextView.
        scheduleItemView.findViewById(R.id.schedule_item_left_tv).setVisibility(View.GONE);

        // A live MLS game shows its current game state in place of the start time.
        if( Config.isMLSApp() && boxData.box_state == BoxScoreData.BoxState.CURRENT) {
            format.formatTextView(scheduleItemView, R.id.schedule_item_right_time, boxData.game_state);
        }
        else {

            format.formatTextView(scheduleItemView, R.id.schedule_item_right_time, boxData.time_formatted);
        }

        // radio is joined to tv with a comma, so tv "A" with radio "B" reads "A, B". radio must
        // not be null, because isEmpty is called on it.
        String tv = boxData.tv;
        if(!boxData.radio.isEmpty()){
            tv += ", "+boxData.radio;
        }
        format.formatTextView(scheduleItemView,R.id.schedule_item_left_tv, tv, true);



        if(ThumbnailCache.containsImageForUrl(leftTeamLogoUrl)){
            format.formatImageView(scheduleItemView,R.id.schedule_item_logo_left,ThumbnailCache.cachedImageForUrl(leftTeamLogoUrl));
        }
        else{
            format.setViewVisibility(scheduleItemView,R.id.schedule_item_logo_left,View.INVISIBLE);
            // The image view is passed as the identifier, and onImageRetreived uses that
            // identifier to find which view gets the bitmap.
            ThumbnailCache.retreiveImage(handler,leftTeamLogoUrl,this,scheduleItemView.findViewById(R.id.schedule_item_logo_left));
        }

        if(ThumbnailCache.containsImageForUrl(rightTeamLogoUrl)){
            format.formatImageView(scheduleItemView,R.id.schedule_item_logo_right,ThumbnailCache.cachedImageForUrl(rightTeamLogoUrl));
        }
        else{
            format.setViewVisibility(scheduleItemView,R.id.schedule_item_logo_right,View.INVISIBLE);

            ThumbnailCache.retreiveImage(handler,rightTeamLogoUrl,this,scheduleItemView.findViewById(R.id.schedule_item_logo_right));

        }


    }


    /**
     * Rebuilds the stat graph from scratch on every call: a header row of the two tri-codes, then
     * one LinearGraphStatView per stat, in each team's primary colour. A spacer row separates
     * consecutive sections.
     */
    private void populateGraph(){
        if(boxData == null || boxData.statsSections == null){
            return;
        }
        // Clearing first keeps repeated populate calls from stacking duplicate graphs.
        graphFrame.removeAllViews();
        RelativeLayout labels =
                (RelativeLayout) inflate.inflate(R.layout.box_graph_labels, null);

        // NRL swaps the tri-codes across the two label slots, so the home team's code sits in the
        // away label.
        if(Config.isNRLApp()) {
            ((TextView) labels.findViewById(R.id.box_score_graph_away_team)).setText(boxData.homeTeam.triCode.toUpperCase());
            ((TextView) labels.findViewById(R.id.box_score_graph_home_team)).setText(boxData.awayTeam.triCode.toUpperCase());
        }
        else {
            ((TextView) labels.findViewById(R.id.box_score_graph_away_team)).setText(boxData.awayTeam.triCode.toUpperCase());
            ((TextView) labels.findViewById(R.id.box_score_graph_home_team)).setText(boxData.homeTeam.triCode.toUpperCase());
        }

        graphFrame.addView(labels);

        DLog.v("away tri = "+this.boxData.awayTeam.triCode);
        DLog.v("home tri = "+ this.boxData.homeTeam.triCode);

        int awayColor = LogoFactory.primaryColorIntForTriCode(boxData.awayTeam.triCode);
        int homeColor = LogoFactory.primaryColorIntForTriCode(boxData.homeTeam.triCode);

        Context ctx = this.getContext();

        // Without a Context no stat views can be built, so only the label row stays in the frame.
        if(ctx == null) {
            return;
        }

        for(int section = 0; section < this.boxData.statsSections.size(); section++) {

            for (BoxScoreStat stat : this.boxData.statsSections.get(section).stats) {
                LinearGraphStatView view = new LinearGraphStatView(ctx);
                view.setColors(awayColor, homeColor);
                view.setValue(stat, LinearGraphStatView.Type.BOX_SCORE);

                graphFrame.addView(view);
            }

            // Spacers go only between sections, never after the last one: three sections get two
            // spacers.
            if(section < this.boxData.statsSections.size()-1) {
                View spacer = inflate.inflate(R.layout.box_graph_space, null);

                graphFrame.addView(spacer);
            }
        }
    }

    /**
     * Builds the scoring-play list grouped by period. Each period gets a heading row, which reuses
     * the graph label layout with mainHeading and subHeading in the two slots. Each play row shows
     * time, title, description and the scoring team's logo.
     */
    private void populateScoringList(){
        // Cleared first so a refresh replaces the list rather than appending to it. scoringPeriods
        // must not be null.
        scoringFrame.removeAllViews();

        if(boxData.scoringPeriods.size() > 0) {
            for(BoxScoreScoringPeriod period : boxData.scoringPeriods) {
                RelativeLayout labels =
                        (RelativeLayout) inflate.inflate(R.layout.box_graph_labels, null);

                ((TextView) labels.findViewById(R.id.box_score_graph_away_team)).setText(period.mainHeading);
                ((TextView) labels.findViewById(R.id.box_score_graph_home_team)).setText(period.subHeading);

                scoringFrame.addView(labels);

                for (int i = 0; i < period.size(); i++) {
                    View playView = inflate.inflate(R.layout.box_score_scoring_play, null);
                    BoxScoreScoringPlay play = period.get(i);

                    ((TextView) playView.findViewById(R.id.scoring_play_time)).setText(play.time);

                    ((TextView) playView.findViewById(R.id.scoring_play_scorer)).setText(play.title);
                    ((TextView) playView.findViewById(R.id.scoring_play_assists)).setText(play.description);

                    String logoUrl = LogoFactory.logoUrl(play.team, LogoFactory.BackgroundType.LIGHT);


                    // Picasso loads the logo asynchronously into the row's image view. The content
                    // description built from the tri-code gives screen readers a name for the
                    // logo.
                    Picasso.get().load(logoUrl).into(((ImageView) playView.findViewById(R.id.scoring_play_team_logo)));
                    playView.findViewById(R.id.scoring_play_team_logo).setContentDescription(getString(R.string.acc_team_logo_name_tricode,play.team));

                    scoringFrame.addView(playView);

                }
            }
        }

        // Shown even when there are no periods, which leaves an empty frame.
        scoringFrame.setVisibility(View.VISIBLE);

    }

    /**
     * Fills the score table from boxData.boxData. The grid is hidden when that inner data is
     * missing, when the league is MLS, or when a started game has no first period. The outer
     * boxData parameter shadows the field of the same name.
     */
    private void populateScoreGrid(View gridView, BoxScoreData boxData){
        if(boxData == null){
            return;
        }
        if(boxData.boxData == null || Config.isMLSApp()){
            gridView.setVisibility(View.GONE);
            return;
        }

        switch(boxData.boxData.box_state){
            // Before the game every score cell is blank, the totals read "--", and the column
            // headers are fixed to "1" to "4" plus "T". The overtime column is hidden.
            case PREVIEW:{

                format.formatTextView(gridView,R.id.box_score_row_score_state,
                        boxData.date_formatted + ", "+ boxData.time_formatted);

                // NRL and Big East play two periods, placed in columns three and four. Columns one
                // and two keep whatever the layout holds.
                if ( Config.isNRLApp() ||  Config.isBigEastApp()) {
                    format.formatTextView(gridView, R.id.box_score_row_score_label_three, "1");
                    format.formatTextView(gridView, R.id.box_score_row_score_label_four, "2");
                }
                else {
                    format.formatTextView(gridView, R.id.box_score_row_score_label_one, "1");
                    format.formatTextView(gridView, R.id.box_score_row_score_label_two, "2");
                    format.formatTextView(gridView, R.id.box_score_row_score_label_three, "3");
                    format.formatTextView(gridView, R.id.box_score_row_score_label_four, "4");
                }

                format.formatTextView(gridView, R.id.box_score_row_score_label_total, "T");

                // For NRL the away-row team label gets the home team, matching the home-left order
                // used in the schedule header.
                if( Config.isNRLApp() ) {
                    format.formatTextView(gridView, R.id.box_score_row_score_home_team, boxData.boxData.awayTeam);
                    format.formatTextView(gridView, R.id.box_score_row_score_away_team, boxData.boxData.homeTeam);
                }
                else{
                    format.formatTextView(gridView, R.id.box_score_row_score_away_team, boxData.boxData.awayTeam);
                    format.formatTextView(gridView, R.id.box_score_row_score_home_team, boxData.boxData.homeTeam);
                }


                format.formatTextView(gridView, R.id.box_score_row_score_period_one_away, "");
                format.formatTextView(gridView, R.id.box_score_row_score_period_two_away, "");

                if(! Config.isNRLApp() &&  !Config.isBigEastApp()) {

                    format.formatTextView(gridView, R.id.box_score_row_score_period_three_away, "");
                    format.formatTextView(gridView, R.id.box_score_row_score_period_four_away, "");
                }
                format.formatTextView(gridView, R.id.box_score_row_score_period_total_away, "--");


                format.formatTextView(gridView, R.id.box_score_row_score_period_one_home, "");
                format.formatTextView(gridView, R.id.box_score_row_score_period_two_home, "");
                if(! Config.isNRLApp() &&  ! Config.isBigEastApp()) {
                    format.formatTextView(gridView, R.id.box_score_row_score_period_three_home, "");
                    format.formatTextView(gridView, R.id.box_score_row_score_period_four_home, "");
                }
                format.formatTextView(gridView, R.id.box_score_row_score_period_total_home, "--");

                format.setViewVisibility(gridView,R.id.box_score_row_score_label_ot_frame,View.GONE);
                format.setViewVisibility(gridView,R.id.box_score_row_score_period_ot_away_frame, View.GONE);
                format.setViewVisibility(gridView,R.id.box_score_row_score_period_ot_home_frame, View.GONE);


                break;
            }
            case CURRENT:
            case FINAL:{
                // Columns are looked up by key. Columns three and four may be absent and are
                // checked for null, while columns two and total are used without a check.
                BoxScoreBoxPeriod periodOne = boxData.boxData.periods.get(BoxScoreBoxPeriod.Column.ONE);
                BoxScoreBoxPeriod periodTwo = boxData.boxData.periods.get(BoxScoreBoxPeriod.Column.TWO);
                BoxScoreBoxPeriod periodThree = boxData.boxData.periods.get(BoxScoreBoxPeriod.Column.THREE);
                BoxScoreBoxPeriod periodFour = boxData.boxData.periods.get(BoxScoreBoxPeriod.Column.FOUR);
                BoxScoreBoxPeriod periodTotal = boxData.boxData.periods.get(BoxScoreBoxPeriod.Column.TOTAL);

                if(periodOne==null){
                    gridView.setVisibility(View.GONE);
                    return;
                }

                format.formatTextView(gridView,R.id.box_score_row_score_state,boxData.boxData.state);

                // For a two-half game in NRL or Big East, the first half's name and scores land in
                // column three and the second half's in column four.
                if (Config.isNRLApp() || Config.isBigEastApp()) {
                    format.formatTextView(gridView, R.id.box_score_row_score_label_three, periodOne.name);
                    format.formatTextView(gridView, R.id.box_score_row_score_label_four, periodTwo.name);
                }
                else {
                    format.formatTextView(gridView, R.id.box_score_row_score_label_one, periodOne.name);
                    format.formatTextView(gridView, R.id.box_score_row_score_label_two, periodTwo.name);

                    if(periodThree!=null)
                        format.formatTextView(gridView, R.id.box_score_row_score_label_three, periodThree.name);
                    if(periodFour!=null)
                        format.formatTextView(gridView, R.id.box_score_row_score_label_four, periodFour.name);
                }

                format.formatTextView(gridView, R.id.box_score_row_score_label_total, periodTotal.name);

                // For NRL both the team label and the scores in the upper row come from the home
                // side, with the lower row taking the away side. The total cells below still read
                // periodTotal.away and periodTotal.home in fixed rows.
                if (Config.isNRLApp() || Config.isBigEastApp()) {
                    if(Config.isNRLApp()) {
                        format.formatTextView(gridView, R.id.box_score_row_score_away_team, boxData.boxData.homeTeam);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_three_away, periodOne.home);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_four_away, periodTwo.home);
                    }
                    else {
                        format.formatTextView(gridView, R.id.box_score_row_score_away_team, boxData.boxData.awayTeam);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_three_away, periodOne.away);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_four_away, periodTwo.away);
                    }
                } else {

                    format.formatTextView(gridView, R.id.box_score_row_score_away_team, boxData.boxData.awayTeam);
                    format.formatTextView(gridView, R.id.box_score_row_score_period_one_away, periodOne.away);
                    format.formatTextView(gridView, R.id.box_score_row_score_period_two_away, periodTwo.away);
                    if(periodThree!=null)
                        format.formatTextView(gridView, R.id.box_score_row_score_period_three_away, periodThree.away);
                    if(periodFour!=null)
                        format.formatTextView(gridView, R.id.box_score_row_score_period_four_away, periodFour.away);
                }
                format.formatTextView(gridView, R.id.box_score_row_score_period_total_away, periodTotal.away);

                if ( Config.isNRLApp() || Config.isBigEastApp()) {
                    if(Config.isNRLApp()) {
                        format.formatTextView(gridView, R.id.box_score_row_score_home_team, boxData.boxData.awayTeam);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_three_home, periodOne.away);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_four_home, periodTwo.away);
                    }
                    else {
                        format.formatTextView(gridView, R.id.box_score_row_score_home_team, boxData.boxData.homeTeam);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_three_home, periodOne.home);
                        format.formatTextView(gridView, R.id.box_score_row_score_period_four_home, periodTwo.home);
                    }

                } else {
                    format.formatTextView(gridView, R.id.box_score_row_score_home_team, boxData.boxData.homeTeam);
                    format.formatTextView(gridView, R.id.box_score_row_score_period_one_home, periodOne.home);
                    format.formatTextView(gridView, R.id.box_score_row_score_period_two_home, periodTwo.home);
                    if(periodThree!=null)
                        format.formatTextView(gridView, R.id.box_score_row_score_period_three_home, periodThree.home);
                    if(periodFour!=null)
                        format.formatTextView(gridView, R.id.box_score_row_score_period_four_home, periodFour.home);
                }
                format.formatTextView(gridView, R.id.box_score_row_score_period_total_home, periodTotal.home);



                // Visibility is set in both branches, so a later call with data that has no
                // overtime hides columns that an earlier call showed.
                if(boxData.boxData.hasOT) {
                    BoxScoreBoxPeriod periodOT = boxData.boxData.periods.get(BoxScoreBoxPeriod.Column.OT);

                    format.formatTextView(gridView, R.id.box_score_row_score_label_ot, periodOT.name);
                    format.formatTextView(gridView, R.id.box_score_row_score_period_ot_away, periodOT.away);
                    format.formatTextView(gridView, R.id.box_score_row_score_period_ot_home, periodOT.home);

                    format.setViewVisibility(gridView,R.id.box_score_row_score_label_ot_frame,View.VISIBLE);
                    format.setViewVisibility(gridView,R.id.box_score_row_score_period_ot_away_frame, View.VISIBLE);
                    format.setViewVisibility(gridView,R.id.box_score_row_score_period_ot_home_frame, View.VISIBLE);
                }
                else{
                    format.setViewVisibility(gridView,R.id.box_score_row_score_label_ot_frame,View.GONE);
                    format.setViewVisibility(gridView,R.id.box_score_row_score_period_ot_away_frame, View.GONE);
                    format.setViewVisibility(gridView,R.id.box_score_row_score_period_ot_home_frame, View.GONE);
                }

                break;
            }
        }

    }

    protected void initLoaders(){
        super.initLoaders();
        // The loader fetches the box-score path for gameId with canned data turned off.
        // loadRequired reports a load as needed only while boxData is still null.
        this.loader = new DataSupportLoader(0,this){
            protected int getLoadingPath(){
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }
            protected String getLoadingId(){
                return gameId;
            }
            protected boolean loadRequired(){
                return boxData == null;
            }

            protected boolean cannedEnabled(){
                return false;
            }
        };
    }
    /**
     * Calls loader.dispatchLoad without a null check, so initLoaders must have run first. The
     * spinner shown here is hidden at the end of populate.
     */
    protected void dispatchLoaders(){
        super.dispatchLoaders();

        YinzMenuActivity activity = (YinzMenuActivity) getActivity();
        if (activity != null) {
            activity.postShowSpinner();
        }

        this.loader.dispatchLoad(true);


    }

    /**
     * Unlike dispatchLoaders, this tolerates a missing loader and logs instead. useCacheIfPresent
     * is passed straight through to the loader.
     */
    protected void dispatchLoadersRefresh(boolean useCacheIfPresent){
        super.dispatchLoadersRefresh(useCacheIfPresent);

        YinzMenuActivity activity = (YinzMenuActivity) getActivity();
        if (activity != null) {
            activity.postShowSpinner();
        }

        if(this.loader != null){
            this.loader.dispatchLoad(useCacheIfPresent);
        }
        else{
            DLog.v("Couldn't refresh team stats because loader was null");
        }

    }

    /**
     * Replaces any earlier data with a new BoxScoreData parsed from the XML root. The path
     * argument is ignored, because this fragment has one loader.
     */
    protected void loadWithNode(int path, Node root){
        this.boxData = new BoxScoreData(root,gameId);
    }

    /**
     * Dereferences the loader, so it must not be called before initLoaders.
     */
    public boolean isLoading(){
        return this.loader.isLoading();
    }

    @Override
    public void onClick(View v) {

        // equals here compares view identity. The click is handled first, then passed to the base
        // class as well.
        if(v.equals(this.buttonLeft)){
            onLeftButtonClicked();
        }
        else if(v.equals(this.buttonRight)){
            onRightButtonClicked();
        }

        super.onClick(v);
    }

    private void onLeftButtonClicked(){
        Context ctx = this.getContext();

        if(ctx == null) {
            return;
        }

        // GameFlowActivity and PlayByPlayActivity get the game id under different extra keys, so
        // each receiving activity must read its own key.
        Intent intent = new Intent(ctx, GameFlowActivity.class);
        intent.putExtra("YinzMenuActivity id param",gameId);
        super.startActivity(intent);
    }

    private void onRightButtonClicked(){
        Context ctx = this.getContext();

        if(ctx == null) {
            return;
        }

        Intent intent = new Intent(ctx, PlayByPlayActivity.class);
        intent.putExtra("play by play activity game id", gameId);
        super.startActivity(intent);
    }

    /**
     * Receives logos requested in populateScheduleView. The identifier is the target ImageView,
     * which was hidden while loading and is shown once its bitmap is set.
     */
    public void onImageRetreived(String url, Bitmap bmap, Object identifier){
        if(identifier instanceof ImageView){

            ImageView imageView = (ImageView) identifier;

            if(imageView != null){
                imageView.setImageBitmap(bmap);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getAnalyticsMajorResource(){
        return R.string.analytics_res_major_gs_box;
    }
    /**
     * Uses the game id, so analytics events can be told apart by game.
     */
    public String getAnalyticsMinorString(){
        return this.gameId;
    }

    @Override
    public int getType() {
        return 7;
    }

    /**
     * Returning true asks the base class to refresh on resume, so live scores are fetched again
     * when the tab comes back.
     */
    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }
}
