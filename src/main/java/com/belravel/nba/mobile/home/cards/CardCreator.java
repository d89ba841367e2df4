/*
 * Builds small card views for a home-screen pager from game stats data: a game flow chart, a shot
 * tracker court and a box score matchup graph. Each builder inflates its layout without attaching
 * it to root. It tags the analytics-reporting root view with major, a null minor and a typeMinor
 * of the form "TYPE|id", and fills in whatever data it has. When the data is present, it also sets
 * a click listener that opens GameStatsTabActivity on a chosen tab and records a card click event
 * under the same "TYPE|id" string. Game flow and shot tracker each have two overloads: one takes
 * GameStatsCardData with an Activity, and the other takes the specific data object with a Context.
 * getBoxCard hands a non-null card to setBoxCardData to draw the graph rows, and no state is kept
 * between calls.
 */
package com.belravel.nba.mobile.home.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.basketball.BasketballStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStatList;
import com.belravel.nba.mobile.gamestats.gameflow.NewGameFlowView;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerShot;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingLinearLayout;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A class of convenience methods for generating smaller versions of the game stats list
 * items to place in card view pages.
 */

public class CardCreator {

    /**
     * Builds the game flow card from a GameStatsCardData. If the data is null or not a
     * BasketballStatsCardData, the else branch returns a separately inflated copy of the same
     * layout with no analytics tags, no chart data and no click listener.
     */
    public static ViewGroup getGameFlowCard (ViewGroup root, GameStatsCardData gameStatsCardData, Activity activity, String major){
        DLog.v("in getGameFlowCard");
        LayoutInflater inflater = LayoutInflater.from(activity);

        if (gameStatsCardData != null && gameStatsCardData instanceof BasketballStatsCardData) {
            GameFlowData gameFlowData = ((BasketballStatsCardData) gameStatsCardData).gameFlowData;
            // The cast requires the root of card_view_game_flow_page to be an
            // AnalyticsReportingRelativeLayout. Passing false for attachToRoot leaves adding the
            // card to the caller, while root still supplies the layout params.
            final AnalyticsReportingRelativeLayout TOP_LEVEL = (AnalyticsReportingRelativeLayout) inflater.inflate(R.layout.card_view_game_flow_page, root, false);

            NewGameFlowView gameFlowView = TOP_LEVEL.findViewById(R.id.game_flow_view);
            gameFlowView.showBottomSectionMarkers(false);

            TOP_LEVEL.major = major;
            TOP_LEVEL.minor = null;
            // For a card id of 42 this gives "GAME_FLOW|42", the same string the click handler
            // below sends to AnalyticsManager.
            TOP_LEVEL.typeMinor = "GAME_FLOW" + "|" + gameStatsCardData.id;

            boolean client_is_home;
            // A basketball card without game flow data is returned tagged but with no preview
            // toggle, colors, chart data or click listener.
            if (gameFlowData == null) return TOP_LEVEL;

            client_is_home = gameFlowData.client_is_home;

            // The "preview" text is visible only while the box state is PREVIEW and is hidden for
            // every other state.
            if (gameFlowData.box_state == BoxScoreData.BoxState.PREVIEW) {
                TOP_LEVEL.findViewById(R.id.flow_preview_text).setVisibility(View.VISIBLE);
            } else {
                TOP_LEVEL.findViewById(R.id.flow_preview_text).setVisibility(View.GONE);
            }

            // The catch absorbs any failure here, such as a missing latest point, so the chart
            // keeps its default colors and the card still gets its data and listener.
            try {
                Point point = gameFlowData.getLatestPoint();
                // The first color is always the client team's and the second the opponent's. When
                // client_is_home is true, home_team supplies the first color and away_team the
                // second, and the order flips otherwise.
                gameFlowView.setTeamColors(
                        LogoFactory.primaryColorIntForTriCode(client_is_home ? point.home_team : point.away_team),
                        LogoFactory.primaryColorIntForTriCode(client_is_home ? point.away_team : point.home_team));
            } catch (Exception e) {
                DLog.v("No data... just catching it for now");
            }

            gameFlowView.setData(gameFlowData);

            // The listener captures gameStatsCardData, activity and major, so the id it sends and
            // opens is the one the card was built with.
            TOP_LEVEL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameStatsTabActivity.class);
                    intent.putExtra("YinzMenuActivity id param", gameStatsCardData.id);
                    // The extra selects the tab that GameStatsTabActivity opens on; the shot
                    // tracker cards pass TYPE_SHOT_TRACKER instead.
                    intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW);
                    AnalyticsManager.registerCardViewClickEvent(major,null, "GAME_FLOW|" + gameStatsCardData.id, Config.APP_ID);
                    activity.startActivity(intent);
                }
            });

            return TOP_LEVEL;
        } else {
            return (ViewGroup) inflater.inflate(R.layout.card_view_game_flow_page, root, false);
        }
    }

    /**
     * Builds the redesigned game flow card directly from GameFlowData. Beyond the chart, it colors
     * a strip for each team, loads both logos and fills a four-quarter score table. Unlike the
     * Activity overload, a null gameFlowData still gets this layout and its analytics tags.
     */
    public static ViewGroup getGameFlowCard (ViewGroup root, GameFlowData gameFlowData, Context context, String major){
        DLog.v("in getGameFlowCard");
        LayoutInflater   inflater = LayoutInflater.from(context);

        // This overload casts to AnalyticsReportingLinearLayout, so
        // redesign_card_view_game_flow_page must have that as its root.
        final AnalyticsReportingLinearLayout TOP_LEVEL = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.redesign_card_view_game_flow_page, root, false);

        NewGameFlowView gameFlowView = TOP_LEVEL.findViewById(R.id.game_flow_view);
        gameFlowView.showBottomSectionMarkers(false);

        TOP_LEVEL.major = major;
        TOP_LEVEL.minor = null;
        // When gameFlowData is null, string concatenation yields "GAME_FLOW|null", and the method
        // then returns on the next check without a listener.
        TOP_LEVEL.typeMinor = "GAME_FLOW" + "|" + (gameFlowData != null ? gameFlowData.id : null);

        boolean client_is_home;
        if (gameFlowData == null) return TOP_LEVEL;

        client_is_home = gameFlowData.client_is_home;

        if(gameFlowData.box_state == BoxScoreData.BoxState.PREVIEW) {
            TOP_LEVEL.findViewById(R.id.flow_preview_text).setVisibility(View.VISIBLE);
        } else {
            TOP_LEVEL.findViewById(R.id.flow_preview_text).setVisibility(View.GONE);
        }

        // This is the same client-first color rule as the other overload, and any exception
        // likewise leaves the default colors.
        try {
            Point point = gameFlowData.getLatestPoint();
            gameFlowView.setTeamColors(
                    LogoFactory.primaryColorIntForTriCode(client_is_home ? point.home_team: point.away_team),
                    LogoFactory.primaryColorIntForTriCode(client_is_home ? point.away_team: point.home_team));
        } catch(Exception ex) {
            DLog.v("No data... just catching it for now");
        }

        gameFlowView.setData(gameFlowData);

        TOP_LEVEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("YinzMenuActivity id param", gameFlowData.id);
                intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW);
                AnalyticsManager.registerCardViewClickEvent(major,null, "GAME_FLOW|" + gameFlowData.id, Config.APP_ID);
                context.startActivity(intent);
            }
        });

        // These lookups run after the listener is set, so the score table below is filled only for
        // non-null data.
        View  AWAY_TEAM_INDICATOR = TOP_LEVEL.findViewById(R.id.away_team_indicator);
        View  HOME_TEAM_INDICATOR = TOP_LEVEL.findViewById(R.id.home_team_indicator);
        ImageView AWAY_TEAM_LOGO =  TOP_LEVEL.findViewById(R.id.away_team_logo);
        ImageView HOME_TEAM_LOGO = TOP_LEVEL.findViewById(R.id.home_team_logo);

        TextView AWAY_TEAM_Q1_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q1_score);
        TextView HOME_TEAM_Q1_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q1_score);
        TextView AWAY_TEAM_Q2_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q2_score);
        TextView HOME_TEAM_Q2_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q2_score);
        TextView AWAY_TEAM_Q2_TOTAL_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q2_total_score);
        TextView HOME_TEAM_Q2_TOTAL_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q2_total_score);
        TextView AWAY_TEAM_Q3_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q3_score);
        TextView HOME_TEAM_Q3_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q3_score);
        TextView AWAY_TEAM_Q3_TOTAL_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q3_total_score);
        TextView HOME_TEAM_Q3_TOTAL_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q3_total_score);
        TextView AWAY_TEAM_Q4_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q4_score);
        TextView HOME_TEAM_Q4_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q4_score);
        TextView AWAY_TEAM_Q4_TOTAL_SCORE =  TOP_LEVEL.findViewById(R.id.away_team_q4_total_score);
        TextView HOME_TEAM_Q4_TOTAL_SCORE =  TOP_LEVEL.findViewById(R.id.home_team_q4_total_score);

        // A single try covers the team strips, the logos and the score table, so the first
        // exception skips everything after it. For example, a sections list holding only two
        // entries fills Q1 and Q2 and then throws at get(2), leaving Q3 and Q4 blank while the
        // card is still returned.
        try {
            AWAY_TEAM_INDICATOR.setBackgroundColor(LogoFactory.primaryColorIntForTriCode(gameFlowData.awayTriCode));
            HOME_TEAM_INDICATOR.setBackgroundColor(LogoFactory.primaryColorIntForTriCode(gameFlowData.homeTriCode));

            // A logo is requested from Picasso only when logoUrl returns a non-empty string for
            // the light background type; otherwise the ImageView keeps whatever the layout gives
            // it.
            if (!TextUtils.isEmpty(LogoFactory.logoUrl(gameFlowData.awayTriCode, LogoFactory.BackgroundType.LIGHT))) {
                Picasso.get().load(LogoFactory.logoUrl(gameFlowData.awayTriCode, LogoFactory.BackgroundType.LIGHT)).into(AWAY_TEAM_LOGO);
            }

            if (!TextUtils.isEmpty(LogoFactory.logoUrl(gameFlowData.homeTriCode, LogoFactory.BackgroundType.LIGHT))) {
                Picasso.get().load(LogoFactory.logoUrl(gameFlowData.homeTriCode, LogoFactory.BackgroundType.LIGHT)).into(HOME_TEAM_LOGO);
            }

            // Only a non-empty sections list is read, and indices 0 to 3 are read without a size
            // check. The Q1 cells show section 0's total fields. The Q2 to Q4 cells each show that
            // section's own score next to its total field.
            if(gameFlowData.sections != null && gameFlowData.sections.size() > 0){
                AWAY_TEAM_Q1_SCORE.setText(gameFlowData.sections.get(0).awayTotalScore);
                HOME_TEAM_Q1_SCORE.setText(gameFlowData.sections.get(0).homeTotalScore);

                AWAY_TEAM_Q2_SCORE.setText(gameFlowData.sections.get(1).awayScore);
                HOME_TEAM_Q2_SCORE.setText(gameFlowData.sections.get(1).homeScore);
                AWAY_TEAM_Q2_TOTAL_SCORE.setText(gameFlowData.sections.get(1).awayTotalScore);
                HOME_TEAM_Q2_TOTAL_SCORE.setText(gameFlowData.sections.get(1).homeTotalScore);

                AWAY_TEAM_Q3_SCORE.setText(gameFlowData.sections.get(2).awayScore);
                HOME_TEAM_Q3_SCORE.setText(gameFlowData.sections.get(2).homeScore);
                AWAY_TEAM_Q3_TOTAL_SCORE.setText(gameFlowData.sections.get(2).awayTotalScore);
                HOME_TEAM_Q3_TOTAL_SCORE.setText(gameFlowData.sections.get(2).homeTotalScore);

                AWAY_TEAM_Q4_SCORE.setText(gameFlowData.sections.get(3).awayScore);
                HOME_TEAM_Q4_SCORE.setText(gameFlowData.sections.get(3).homeScore);
                AWAY_TEAM_Q4_TOTAL_SCORE.setText(gameFlowData.sections.get(3).awayTotalScore);
                HOME_TEAM_Q4_TOTAL_SCORE.setText(gameFlowData.sections.get(3).homeTotalScore);
            }

        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("Error parsing GameFlowData", e);
        }

        return TOP_LEVEL;
    }

    /**
     * Builds the shot tracker card from GameStatsCardData. The tags are set before the type check,
     * so a null card is tagged "SHOT_TRACKER|" with an empty id and returned with an empty court
     * and no listener.
     */
    public static ViewGroup getShotTrackerCard (ViewGroup root, GameStatsCardData gameStatsCardData, Activity activity, String major){
        DLog.v("in getShotTrackerCard");
        LayoutInflater   inflater = LayoutInflater.from(activity);
        final AnalyticsReportingRelativeLayout TOP_LEVEL = (AnalyticsReportingRelativeLayout)inflater.inflate(R.layout.card_view_shot_tracker_page, root, false);

        TOP_LEVEL.major = major;
        TOP_LEVEL.minor = null;
        TOP_LEVEL.typeMinor = "SHOT_TRACKER" + "|" + (gameStatsCardData != null ? gameStatsCardData.id : "");

        if (gameStatsCardData != null && gameStatsCardData instanceof BasketballStatsCardData) {
            ShotTrackerData shotTracker = ((BasketballStatsCardData) gameStatsCardData).shotTrackerData;
            AbsoluteIconView stShotCourt = TOP_LEVEL.findViewById(R.id.st_shot_court);
            // The court icons are cleared before the shots are plotted, so only this game's shots
            // are drawn.
            stShotCourt.clearIcons();

            ArrayList<ShotTrackerShot> shots;
            String teamname;

            // The client team is chosen by checking whether Config.APP_ID contains the home team's
            // tri code; if it does not, the away team's shots are used. Here the team name comes
            // from boxScoreData rather than from the shot tracker data.
            if (Config.APP_ID.contains(shotTracker.homeTeam.triCode)) {
                shots = shotTracker.homeTeam.shots;
                teamname = gameStatsCardData.boxScoreData.homeTeam.name;
            } else {
                shots = shotTracker.awayTeam.shots;
                teamname = gameStatsCardData.boxScoreData.awayTeam.name;
            }

            // An empty shot list shows the preview text in place of a blank court.
            if (shots.size() < 1) {
                TOP_LEVEL.findViewById(R.id.st_preview_text).setVisibility(View.VISIBLE);
            } else {
                TOP_LEVEL.findViewById(R.id.st_preview_text).setVisibility(View.GONE);
            }

            // The made and missed tallies are counted in the same pass that plots the icons. Any
            // shot type other than MAKE counts as a miss and gets the miss icon.
            int hitCount = 0;
            int missCount = 0;

            for (ShotTrackerShot shot : shots) {
                int iconRes;

                if (shot.type == ShotTrackerShot.Type.MAKE) {
                    iconRes = R.drawable.tracker_make_mob;
                    hitCount++;
                } else {
                    iconRes = R.drawable.tracker_miss_mob;
                    missCount++;
                }

                // Each shot is placed at its own x and y, which are passed to AbsoluteIconView
                // unchanged.
                stShotCourt.addIcon(iconRes, shot.x, shot.y);
            }

            TextView mascotLabel = TOP_LEVEL.findViewById(R.id.shot_tracker_mascot_label);
            // Locale.US fixes the upper-casing rules so that the device locale cannot change the
            // letters, for example the dotted i under Turkish rules.
            mascotLabel.setText(activity.getResources().getString(R.string.team_shot_tracker, teamname.toUpperCase(Locale.US)));
            TextView missedCount = TOP_LEVEL.findViewById(R.id.shot_tracker_missed);
            missedCount.setText(activity.getResources().getString(R.string.shots_missed, missCount));
            TextView madeCount = TOP_LEVEL.findViewById(R.id.shot_tracker_made);
            madeCount.setText(activity.getResources().getString(R.string.shots_missed, hitCount));

            TOP_LEVEL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameStatsTabActivity.class);
                    intent.putExtra("YinzMenuActivity id param", gameStatsCardData.id);
                    // TYPE_SHOT_TRACKER is the tab value used by both shot tracker cards, against
                    // TYPE_OVERVIEW for game flow and matchup.
                    intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_SHOT_TRACKER);
                    AnalyticsManager.registerCardViewClickEvent(major,null, "SHOT_TRACKER|" + gameStatsCardData.id, Config.APP_ID);
                    activity.startActivity(intent);
                }
            });
        }

        return TOP_LEVEL;
    }

    /**
     * Builds the same shot tracker card straight from ShotTrackerData. There is no null check, so
     * shotTrackerData and both of its teams must be present. The team name and the game id both
     * come from this object.
     */
    public static ViewGroup getShotTrackerCard (ViewGroup root, ShotTrackerData shotTrackerData, Context context, String major){
        LayoutInflater   inflater = LayoutInflater.from(context);

        final AnalyticsReportingRelativeLayout TOP_LEVEL = (AnalyticsReportingRelativeLayout) inflater.inflate(R.layout.card_view_shot_tracker_page, root, false);

        TOP_LEVEL.major = major;
        TOP_LEVEL.minor = null;
        TOP_LEVEL.typeMinor = "SHOT_TRACKER" + "|" + (shotTrackerData.gameId);

        AbsoluteIconView stShotCourt = TOP_LEVEL.findViewById(R.id.st_shot_court);
        stShotCourt.clearIcons();

        ArrayList<ShotTrackerShot> shots;
        String teamname;

        // The client team is chosen with the same APP_ID containment test as the other overload.
        if (Config.APP_ID.contains(shotTrackerData.homeTeam.triCode)) {
            shots = shotTrackerData.homeTeam.shots;
            teamname = shotTrackerData.homeTeam.name;
        } else {
            shots = shotTrackerData.awayTeam.shots;
            teamname = shotTrackerData.awayTeam.name;
        }

        if (shots.size() < 1) {
            TOP_LEVEL.findViewById(R.id.st_preview_text).setVisibility(View.VISIBLE);
        } else {
            TOP_LEVEL.findViewById(R.id.st_preview_text).setVisibility(View.GONE);
        }

        int hitCount = 0;
        int missCount = 0;

        // Counting and plotting work as in the other overload: MAKE shots are hits, and everything
        // else is a miss.
        for (ShotTrackerShot shot : shots) {
            int iconRes;

            if (shot.type == ShotTrackerShot.Type.MAKE) {
                iconRes = R.drawable.tracker_make_mob;
                hitCount++;
            } else {
                iconRes = R.drawable.tracker_miss_mob;
                missCount++;
            }

            stShotCourt.addIcon(iconRes, shot.x, shot.y);
        }

        TextView mascotLabel = TOP_LEVEL.findViewById(R.id.shot_tracker_mascot_label);
        mascotLabel.setText(context.getResources().getString(R.string.team_shot_tracker, teamname.toUpperCase(Locale.US)));
        TextView missedCount = TOP_LEVEL.findViewById(R.id.shot_tracker_missed);
        missedCount.setText(context.getResources().getString(R.string.shots_missed, missCount));
        TextView madeCount = TOP_LEVEL.findViewById(R.id.shot_tracker_made);
        madeCount.setText(context.getResources().getString(R.string.shots_missed, hitCount));

        // The listener is set unconditionally here because shotTrackerData has already been
        // dereferenced above.
        TOP_LEVEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameStatsTabActivity.class);
                intent.putExtra("YinzMenuActivity id param", shotTrackerData.gameId);
                intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_SHOT_TRACKER);
                AnalyticsManager.registerCardViewClickEvent(major,null, "SHOT_TRACKER|" + shotTrackerData.gameId, Config.APP_ID);
                context.startActivity(intent);
            }
        });

        return TOP_LEVEL;
    }

    /**
     * Builds the matchup card, whose body is a column of graph rows comparing the two teams stat
     * by stat. A null card is tagged "GAME_MATCHUP|" and returned as an empty template with no
     * listener.
     */
    public static ViewGroup getBoxCard (ViewGroup root, GameStatsCardData gameStatsCardData, Activity activity, String major) {
        DLog.v("in getBoxCard");
        LayoutInflater   inflater = LayoutInflater.from(activity);

        final AnalyticsReportingLinearLayout TOP_LEVEL = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.card_view_stats_graph_page, root, false);

        TOP_LEVEL.major = major;
        TOP_LEVEL.minor = null;
        TOP_LEVEL.typeMinor = "GAME_MATCHUP" + "|" + (gameStatsCardData != null ? gameStatsCardData.id : "");

        // if no game stats card data can be found, show a blank card template
        if (gameStatsCardData == null) return TOP_LEVEL;

        TOP_LEVEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameStatsTabActivity.class);
                intent.putExtra("YinzMenuActivity id param", gameStatsCardData.id);
                intent.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW);
                AnalyticsManager.registerCardViewClickEvent(major,null, "GAME_MATCHUP|" + gameStatsCardData.id, Config.APP_ID);
                activity.startActivity(intent);
            }
        });

        // setBoxCardData fills in the same layout and returns it, so the returned card is
        // TOP_LEVEL with its listener already attached.
        return setBoxCardData(TOP_LEVEL, gameStatsCardData, activity);
    }

    /**
     * Fills the matchup layout from the first stats section of boxScoreData, so boxScoreData, its
     * teams and at least one section must be present. The away team is drawn on the left and the
     * home team on the right.
     */
    private static ViewGroup setBoxCardData (ViewGroup layout, GameStatsCardData gameStatsCardData, Activity activity) {
        int awayTeamColor = LogoFactory.primaryColorIntForTriCode(gameStatsCardData.boxScoreData.awayTeam.triCode);
        int homeTeamColor = LogoFactory.primaryColorIntForTriCode(gameStatsCardData.boxScoreData.homeTeam.triCode);

        // Only section 0 is drawn, and any later sections are ignored on the card.
        BoxScoreStatList statsSection = gameStatsCardData.boxScoreData.statsSections.get(0);

        ImageView leftTeamLogo = layout.findViewById(R.id.stats_graph_left_logo);
        Picasso.get().load(LogoFactory.logoUrl(gameStatsCardData.boxScoreData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(leftTeamLogo);
        ImageView rightTeamLogo = layout.findViewById(R.id.stats_graph_right_logo);
        Picasso.get().load(LogoFactory.logoUrl(gameStatsCardData.boxScoreData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(rightTeamLogo);

        // Rows are appended to stats_graph_frame without clearing it first, so each call adds one
        // more row per stat to whatever the frame already holds.
        LinearLayout graphFrame = layout.findViewById(R.id.stats_graph_frame);

        for (BoxScoreStat nugget : statsSection.stats) {
            // Each row gets the away color first and the home color second, matching the left and
            // right logos, and it is added in the order of the stats list.
            LinearGraphStatView statView = new LinearGraphStatView(activity);
            statView.setColors(awayTeamColor, homeTeamColor);
            statView.setValue(nugget, LinearGraphStatView.Type.BOX_SCORE);
            graphFrame.addView(statView);
        }

        return layout;
    }
}
