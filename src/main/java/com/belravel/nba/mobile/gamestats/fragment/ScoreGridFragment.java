/*
 * Shows a game's score by period. The box score feed is loaded through GameLoadingFragment, parsed
 * in loadWithNode and written in populate into a grid row inflated once in onCreateView. The grid
 * stays invisible until populate finds data, and the parent is told loading is complete every time
 * populate runs, whether or not anything was filled.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobileapp.R;

/**
 * The score-by-period grid of a game on the overview tab: one row per team, a column per period
 * (overtime only when played) and the total. Before the game the cells are blank and the state
 * line shows the start time.
 */
public class ScoreGridFragment extends GameLoadingFragment<BoxScoreData> {

    public static final String TAG = "ScoreGridFragment";
    private static final int TYPE = 11;

    private View gridView;

    /**
     * LABELS, AWAY, HOME, COLUMNS and PREVIEW_LABELS are read with the same index i, so they must
     * keep the same length and order; an array shorter than COLUMNS makes populate throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] LABELS = {R.id.box_score_row_score_label_one, R.id.box_score_row_score_label_two,
            R.id.box_score_row_score_label_three, R.id.box_score_row_score_label_four, R.id.box_score_row_score_label_ot,
            R.id.box_score_row_score_label_total};
    private static final int[] AWAY = {R.id.box_score_row_score_period_one_away, R.id.box_score_row_score_period_two_away,
            R.id.box_score_row_score_period_three_away, R.id.box_score_row_score_period_four_away,
            R.id.box_score_row_score_period_ot_away, R.id.box_score_row_score_period_total_away};
    private static final int[] HOME = {R.id.box_score_row_score_period_one_home, R.id.box_score_row_score_period_two_home,
            R.id.box_score_row_score_period_three_home, R.id.box_score_row_score_period_four_home,
            R.id.box_score_row_score_period_ot_home, R.id.box_score_row_score_period_total_home};
    private static final BoxScoreBoxPeriod.Column[] COLUMNS = {BoxScoreBoxPeriod.Column.ONE, BoxScoreBoxPeriod.Column.TWO,
            BoxScoreBoxPeriod.Column.THREE, BoxScoreBoxPeriod.Column.FOUR, BoxScoreBoxPeriod.Column.OT,
            BoxScoreBoxPeriod.Column.TOTAL};
    private static final String[] PREVIEW_LABELS = {"1", "2", "3", "4", "OT", "T"};

    public ScoreGridFragment() {
        super(TYPE);
    }

    public static Fragment newInstance(String gameId) {
        Bundle args = new Bundle();
        // The id is stored as a Serializable String, which GameLoadingFragment reads back with
        // getString in onCreate.
        args.putSerializable(ARG_GAME_ID, gameId);
        ScoreGridFragment fragment = new ScoreGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
    }

    @Override
    protected void loadWithNode(int loaderType, Node node) {
        setData(new BoxScoreData(node, mGameId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = inflater.inflate(R.layout.box_score_row_score_full, container, false);
        // INVISIBLE rather than GONE keeps the grid's space in the layout while nothing is shown.
        gridView.setVisibility(View.INVISIBLE);
        return gridView;
    }

    @Override
    protected void populate(int type) {
        super.populate(type);
        BoxScoreData data = getData();
        // Populate skips filling when the feed hasn't arrived, the response has no box, or the
        // view doesn't exist yet; the parent is still notified below.
        if (data != null && data.boxData != null && gridView != null) {
            BoxScoreBoxData box = data.boxData;
            format.formatTextView(gridView, R.id.box_score_row_score_away_team, data.awayTeam.triCode);
            format.formatTextView(gridView, R.id.box_score_row_score_home_team, data.homeTeam.triCode);
            boolean preview = box.box_state == BoxScoreData.BoxState.PREVIEW;
            format.formatTextView(gridView, R.id.box_score_row_score_state,
                    preview ? data.date_formatted + ", " + data.time_formatted : box.state);
            for (int i = 0; i < COLUMNS.length; i++) {
                BoxScoreBoxPeriod period = box.periods.get(COLUMNS[i]);
                boolean total = COLUMNS[i] == BoxScoreBoxPeriod.Column.TOTAL;
                // A column missing from the periods map gets its fixed label and blank cells,
                // except the total, which shows "--"; for example i = 5 with no TOTAL period gives
                // label "T" and "--" for both teams.
                format.formatTextView(gridView, LABELS[i], period != null ? period.name : PREVIEW_LABELS[i]);
                format.formatTextView(gridView, AWAY[i], period != null ? period.away : (total ? "--" : ""));
                format.formatTextView(gridView, HOME[i], period != null ? period.home : (total ? "--" : ""));
            }
            // The overtime label and both overtime cells share one visibility so the columns stay
            // aligned; overtime is hidden in preview even if hasOT is set.
            int otVisibility = box.hasOT && !preview ? View.VISIBLE : View.GONE;
            format.setViewVisibility(gridView, R.id.box_score_row_score_label_ot_frame, otVisibility);
            format.setViewVisibility(gridView, R.id.box_score_row_score_period_ot_away_frame, otVisibility);
            format.setViewVisibility(gridView, R.id.box_score_row_score_period_ot_home_frame, otVisibility);
            gridView.setVisibility(View.VISIBLE);
        }
        // Runs after every populate, including ones that filled nothing, so the parent's shared
        // spinner can be taken down.
        Fragment parent = getParentFragment();
        if (parent instanceof LoadingCompleteListener) {
            ((LoadingCompleteListener) parent).onLoadingComplete(TAG);
        }
    }

    @Override
    public boolean shouldAutoupdate() {
        return true;
    }
}
