/*
 * Adds a game-flow chart and a box-score header to the play-by-play list. Two extra loaders fetch
 * game-flow and box-score data for the game id. loadWithNode parses each node into a field, and
 * populate then fills the chart or the header for that loader id. The chart and the list steer
 * each other: a point chosen through the GameFlowCoordinator scrolls the list and selects the
 * quarter, and list position updates move the coordinator to the next scoring play.
 * mUpdateGameFlow blocks that second path after a chart-driven scroll starts, and
 * onScrollStateIdle turns it back on.
 */
package com.belravel.nba.mobile.gamestats.plays;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.gameflow.BaseGameFlowView;
import com.belravel.nba.mobile.gamestats.gameflow.GameFlowCoordinator;
import com.belravel.nba.mobile.gamestats.gameflow.GameFlowListener;
import com.belravel.nba.mobile.gamestats.gameflow.NewCursorView;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobile.gamestats.plays.data.Play;
import com.belravel.nba.mobile.gamestats.plays.list.PlayRow;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

public class TabletPlayByPlayFragment extends PlayByPlayFragment {

    public static final String TAG = "TabletPlayByPlayFragment";
    /**
     * Loader ids. populate and loadWithNode pass them to super first and then match them here, so
     * an id that is neither falls to the default case and is ignored.
     */
    private static final int TYPE_GAME_FLOW_DATA = 1;
    private static final int TYPE_BOX_SCORE_DATA = 3;
    /**
     * Set to false when the chart listener starts a list scroll, and back to true in
     * onScrollStateIdle. While it is false, updatePositions leaves the coordinator alone, so a
     * scroll caused by the chart does not push a point back into it.
     */
    private boolean mUpdateGameFlow;

    private GameFlowData mGameFlowData;
    private BoxScoreData mBoxScoreData;

    /**
     * Set to the latest point the first time game-flow data is shown, and kept on later loads.
     */
    private Point mCurrentPoint;

    FontTextView mGameFlowHomeTeam;
    FontTextView mGameFlowAwayTeam;

    FontTextView mLeftTeamFullName;
    FontTextView mRightTeamFullName;

    FontTextView mDate;
    FontTextView mTime;
    FontTextView mLeftTeamScore;
    FontTextView mRightTeamScore;
    FontTextView mLeftTeamRecord;
    FontTextView mRightTeamRecord;

    ImageView mLogoLeft;
    ImageView mLogoRight;

    NewCursorView mCursorView;
    BaseGameFlowView mGameFlowView;


    private GameFlowCoordinator mGameFlowCoordinator;

    /**
     * Looks up each header and chart view in the given root. A view absent from the layout leaves
     * its field null, and loadBoxScore null-checks only the two full-name views.
     */
    private void bind(View view) {
        mGameFlowView = view.findViewById(R.id.game_flow_view);
        mCursorView = view.findViewById(R.id.game_flow_cursor_view);
        mLeftTeamFullName = view.findViewById(R.id.schedule_item_left_team);
        mRightTeamFullName = view.findViewById(R.id.schedule_item_right_team);

        mDate = view.findViewById(R.id.schedule_item_left_time);
        mTime = view.findViewById(R.id.schedule_item_right_time);

        mLeftTeamScore = view.findViewById(R.id.schedule_item_left_team_score);
        mRightTeamScore = view.findViewById(R.id.schedule_item_right_team_score);

        mLeftTeamRecord = view.findViewById(R.id.schedule_item_left_team_record);
        mRightTeamRecord = view.findViewById(R.id.schedule_item_right_team_record);

        mLogoLeft = view.findViewById(R.id.schedule_item_logo_left);
        mLogoRight = view.findViewById(R.id.schedule_item_logo_right);

        mGameFlowAwayTeam = view.findViewById(R.id.game_flow_away_team);
        mGameFlowHomeTeam = view.findViewById(R.id.game_flow_home_team);
    }

    /**
     * Stores the game id in the arguments bundle, which Android keeps when it recreates the
     * fragment, so the id survives a restore.
     */
    public static Fragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_GAME_ID", gameId);

        TabletPlayByPlayFragment fragment = new TabletPlayByPlayFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        mGameFlowView.showBottomSectionMarkers(false);
        mGameFlowView.setCursor(mCursorView);

        mGameFlowCoordinator = new GameFlowCoordinator(getActivity(), root, true);

        // Every touch on the chart goes to the coordinator and is consumed by returning true, so
        // the view's own touch handling does not run.
        mGameFlowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGameFlowCoordinator.handleTouchEvent(motionEvent);
                return true;
            }
        });
        // Android does not call a view's OnTouchListener while the view is disabled, so the chart
        // ignores touches until loadGameFlow enables it with non-empty data.
        mGameFlowView.setEnabled(false);

        return root;
    }

    @Override
    protected void populate(int loaderId) {
        super.populate(loaderId);

        // Skips all UI work once the fragment has no activity, since getString and the view
        // updates below need one.
        if (getActivity() == null) return;

        switch (loaderId) {
            case TYPE_GAME_FLOW_DATA:
                loadGameFlow();
                break;
            case TYPE_BOX_SCORE_DATA:
                loadBoxScore();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the coordinator with the selected point. The list scroll and the quarter selection
     * each look up activePoint.id separately, and each is skipped when its lookup returns null, so
     * a point with no matching row changes neither.
     */
    private GameFlowListener mGameFlowListener = new GameFlowListener() {
        @Override
        public void populate(GameFlowData data, Point activePoint) {
            // Scroll the play list to the play at the selected game flow point
            if (activePoint != null) {
                Log.d(TAG, "scrolled to point" + activePoint);
                Integer pos = findListPosition(activePoint.id);
                if (pos != null) {
                    // Cleared before scrolling, so updatePositions ignores position changes until
                    // the scroll goes idle.
                    mUpdateGameFlow = false;
                    mPlayByPlayRecylerView.smoothScrollToPosition(pos);
                }
                PlayRow play = getPlay(activePoint.id);
                if (null != play)
                    selectQuarter(play.play.period);
            }

        }
    };
    /**
     * Needs mBoxScoreData already parsed by loadWithNode. The away team fills the left side and
     * the home team the right. A logo is loaded with Picasso only when LogoFactory returns a
     * non-empty URL; otherwise the image view keeps what it showed before.
     */
    private void loadBoxScore() {
        if (mRightTeamFullName != null) {
            mRightTeamFullName.setText(mBoxScoreData.homeTeam.full_name);
        }
        if (mLeftTeamFullName != null) {
            mLeftTeamFullName.setText(mBoxScoreData.awayTeam.full_name);
        }

        mRightTeamScore.setText(mBoxScoreData.homeTeam.score);
        mLeftTeamScore.setText(mBoxScoreData.awayTeam.score);

        mLeftTeamRecord.setText(mBoxScoreData.awayTeam.score);
        mRightTeamRecord.setText(mBoxScoreData.homeTeam.score);

        String leftLogoUrl = LogoFactory.logoUrl(mBoxScoreData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT);
        if (!TextUtils.isEmpty(leftLogoUrl)) {
            Picasso.get().load(leftLogoUrl).into(mLogoLeft);
        }

        String rightLogoUrl = LogoFactory.logoUrl(mBoxScoreData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);
        if (!TextUtils.isEmpty(rightLogoUrl)) {
            Picasso.get().load(rightLogoUrl).into(mLogoRight);
        }

        // Shows the final label for a finished game and the clock for one in progress. Any other
        // state leaves the time view unchanged.
        if (mBoxScoreData.box_state == BoxScoreData.BoxState.FINAL) {
            mTime.setText(getString(R.string.game_flow_game_final_text));
        } else if (mBoxScoreData.box_state == BoxScoreData.BoxState.CURRENT) {
            mTime.setText(mBoxScoreData.clock);
        }

        mDate.setText(mBoxScoreData.date_formatted_dow);
    }

    /**
     * With empty data the chart setup is skipped and the view stays disabled, but the team codes,
     * cursor bound and coordinator are still set.
     */
    private void loadGameFlow() {
        if (!mGameFlowData.isEmpty()) {
            Point latest = mGameFlowData.getLatestPoint();

            // The primary colour goes to the client's team. With client_is_home true, the latest
            // point's home team gives the primary colour and its away team the secondary; with
            // false, the two swap.
            final int primaryColor = LogoFactory.primaryColorIntForTriCode(mGameFlowData.client_is_home ? latest.home_team : latest.away_team);
            final int secondaryColor = LogoFactory.primaryColorIntForTriCode(mGameFlowData.client_is_home ? latest.away_team : latest.home_team);
            mGameFlowView.setData(mGameFlowData);
            mGameFlowView.setTeamColors(primaryColor, secondaryColor);
            mGameFlowView.setEnabled(true);
        }

        mGameFlowHomeTeam.setText(mGameFlowData.homeTriCode);
        mGameFlowAwayTeam.setText(mGameFlowData.awayTriCode);
        mCursorView.setXBound(mGameFlowView.getPlottableWidth());

        if (mCurrentPoint == null) {
            mCurrentPoint = mGameFlowData.getLatestPoint();
        }

        mGameFlowCoordinator.setData(mGameFlowData);
        mGameFlowCoordinator.addListener(mGameFlowListener);
        mGameFlowView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();

        // Both loaders fetch by game id through a loading-path resource, with no direct URL and
        // canned data turned off. Each reports a load as required only while its data field is
        // still null.
        addLoader(new DataSupportLoader(TYPE_GAME_FLOW_DATA, this) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_FLOW;
            }

            @Override
            protected String getLoadingId() {
                return getGameId();
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }

            @Override
            protected boolean loadRequired() {
                return mGameFlowData == null;
            }

            @Override
            protected boolean cannedEnabled() {
                return false;
            }
        });

        addLoader(new DataSupportLoader(TYPE_BOX_SCORE_DATA, this) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }

            @Override
            protected String getLoadingId() {
                return getGameId();
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }

            @Override
            protected boolean loadRequired() {
                return mBoxScoreData == null;
            }

            @Override
            protected boolean cannedEnabled() {
                return false;
            }
        });
    }

    /**
     * Parses the node into the data field for that loader id, replacing any earlier value.
     * populate then renders it.
     */
    @Override
    protected void loadWithNode(int loaderId, Node node) {
        super.loadWithNode(loaderId, node);

        switch (loaderId) {
            case TYPE_GAME_FLOW_DATA:
                mGameFlowData = new GameFlowData(node);
                break;
            case TYPE_BOX_SCORE_DATA:
                mBoxScoreData = new BoxScoreData(node);

                break;
            default:
                break;
        }
    }

    /**
     * Runs after the parent's update and returns early while a chart-driven scroll is pending. For
     * a non-scoring play it moves the coordinator to the next scoring play's index. A scoring
     * play, or one with no later scoring play, leaves the chart as it is.
     */
    @Override
    protected void updatePositions(Play play) {
        super.updatePositions(play);

        if (!mUpdateGameFlow)
            return;

        if (!play.scoring) {
            Log.d(TAG, "Not on a scoring play");
            Integer pos = getNextScoringPlay(play.id);
            if (pos != null) {
                Log.d(TAG, "Updated to next scoring play");
                mGameFlowCoordinator.setCurrentPoint(pos);
            }
        }
    }

    /**
     * Re-enables chart updates from list movement once scrolling stops.
     */
    @Override
    protected void onScrollStateIdle() {
        mUpdateGameFlow = true;
    }
}
