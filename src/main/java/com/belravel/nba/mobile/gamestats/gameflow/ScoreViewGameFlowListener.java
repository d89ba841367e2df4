/*
 * Fills a score box with two scores from a GameFlowData: the score at the chart point the user
 * selected, or at the latest point when none is selected, and the latest score, each with its
 * period and time. The box view is found once in the constructor. populate then looks up each text
 * view inside the box by id and skips any the layout lacks. When showFinal is set and the feed's
 * state is FINAL, the latest score's line shows the final-game string in place of its period and
 * time.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobileapp.R;

/**
 * Fills the score box above the game flow chart: the score at the selected point beside the
 * latest score, the latter labelled final once the game is over when showFinal is set.
 */
public class ScoreViewGameFlowListener extends GameFlowListener {

    private final Context context;
    private final View scoreView;
    private final boolean showFinal;

    public ScoreViewGameFlowListener(Context context, View rootView, int scoreViewId, boolean showFinal) {
        this.context = context;
        this.scoreView = rootView.findViewById(scoreViewId);
        this.showFinal = showFinal;
    }

    @Override
    public void populate(GameFlowData data, Point activePoint) {
        Point latest = data.getLatestPoint();
        // With no score box, or before the first point, nothing is written, so any earlier texts
        // stay as they were.
        if (scoreView == null || latest == null) {
            return;
        }
        Point current = activePoint != null ? activePoint : latest;
        setText(R.id.game_flow_score_away_team, data.awayTriCode);
        setText(R.id.game_flow_score_home_team, data.homeTriCode);
        setText(R.id.game_flow_score_current_away, current.away_score);
        setText(R.id.game_flow_score_current_home, current.home_score);
        setText(R.id.game_flow_score_current_line, current.period + " " + current.time);
        setText(R.id.game_flow_score_total_away, latest.away_score);
        setText(R.id.game_flow_score_total_home, latest.home_score);
        boolean isFinal = showFinal && data.box_state == com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData.BoxState.FINAL;
        setText(R.id.game_flow_score_total_line, isFinal && context != null
                ? context.getString(R.string.game_flow_game_final_text) : latest.period + " " + latest.time);
    }

    private void setText(int id, String text) {
        TextView view = scoreView.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
