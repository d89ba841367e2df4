/*
 * Shows one game's flow graph inside a parent screen. The game id and show-final flag arrive as
 * fragment arguments, a DataSupportLoader fetches the game flow for that id, loadWithNode parses
 * the result into GameFlowData, and populate hands it to a GameFlowCoordinator that drives the
 * detail and score views. onCreateView must run before populate, because it creates the
 * coordinator and binds the views that populate changes. The host activity shows a spinner while
 * loading, and a parent implementing LoadingCompleteListener is told when populate finishes.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.fragment.LoadingCompleteListener;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobileapp.R;

public class GameFlowFragment extends LoadingSupportFragment implements LoadingSupportFragment.LoadListener {

    /**
     * These argument keys are written by newInstance and read back in onCreate, so both sides must
     * use the same constants.
     */
    public static final String ARG_GAME_ID = "ARG_GAME_ID";
    public static final String ARG_SHOW_FINAL = "ARG_SHOW_FINAL";

    public static final String TAG = "GameFlowFragment";

    private String gameId;

    View mGameFlowView;
    FontTextView mNoContentText;

    private GameFlowCoordinator coordinator;

    private boolean showFinal;

    private GameFlowData data;

    private DataSupportLoader loader;



    /**
     * Forwards every touch to the coordinator and returns true. Consuming ACTION_DOWN is what
     * makes Android deliver the rest of the gesture. populate attaches this listener only when
     * there is graph data to show.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            coordinator.handleTouchEvent(motionEvent);
            return true;
        }
    };

    /**
     * Forwards ACTION_DOWN to the coordinator and forwards a move only when it is mostly
     * horizontal and longer than the slop. Moves it does not forward return false, so the parent
     * keeps them.
     */
    private static class TheTouchListener implements View.OnTouchListener {

        private GameFlowCoordinator mGameFlowCoordinator;
        float preX = 0;
        float preY = 0;
        private final int mSlop;

        private TheTouchListener(int slop, GameFlowCoordinator gameFlowCoordinator) {
            mSlop = slop;
            mGameFlowCoordinator = gameFlowCoordinator;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            final int action = MotionEventCompat.getActionMasked(motionEvent);
            Log.d(TAG, "Event" + motionEvent);
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mGameFlowCoordinator.handleTouchEvent(motionEvent);
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    final float dx = Math.abs(preX - motionEvent.getX());
                    final float dy = Math.abs(preY - motionEvent.getY());
                    Log.d(TAG, "ACTION_MOVE: x: " + dx + " y: " + dy);
                    // Example: with a slop of 8, a move with dx 20 and dy 5 is forwarded. A move
                    // with dx 20 and dy 25 is not, because it is more vertical than horizontal.
                    if (dx > dy && dx > mSlop) {
                        mGameFlowCoordinator.handleTouchEvent(motionEvent);
                        return true;
                    }
                    return false;
                }
            }

            preX = motionEvent.getX();
            preY = motionEvent.getY();

            return false;
        }
    }

    /**
     * Arguments are stored in the Bundle rather than in fields, so onCreate can read them again
     * after the system recreates the fragment.
     */
    public static GameFlowFragment newInstance(String gameId, boolean showFinal) {
        GameFlowFragment fragment = new GameFlowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_ID, gameId);
        args.putBoolean(ARG_SHOW_FINAL, showFinal);
        fragment.setArguments(args);
        return fragment;
    }

    public GameFlowFragment() {
    }

    private void bind(View rootView) {
        mGameFlowView = rootView.findViewById(R.id.game_flow_view);
        mNoContentText = (FontTextView) rootView.findViewById(R.id.no_content_text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null here. A fragment built without newInstance has no
        // arguments bundle.
        gameId = getArguments().getString(ARG_GAME_ID);
        showFinal = getArguments().getBoolean(ARG_SHOW_FINAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game_flow_view, container, false);
        bind(rootView);

        // The coordinator is created with the freshly inflated root, so each new view hierarchy
        // gets its own coordinator and listeners.
        coordinator = new GameFlowCoordinator(getActivity(), rootView, true);
        coordinator.addListener(new DetailViewGameFlowListener(rootView, R.id.game_flow_detail_view));
        coordinator.addListener(new ScoreViewGameFlowListener(getContext(), rootView, R.id.game_flow_score_view, showFinal));
        // The graph stays hidden until populate has data to give the coordinator.
        coordinator.hideView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void populate(int loaderId) {
        super.populate(loaderId);
        // The load can finish after the fragment is detached. Returning here avoids touching views
        // and the activity that are no longer there.
        if (!isAdded())
            return;

        // Data is set before showView, so the view is shown with the new content.
        coordinator.setData(data);
        coordinator.showView();
        // A preview game or empty data shows the no-content text and never attaches the touch
        // listener, so the graph ignores touches.
        if (data.box_state == BoxScoreData.BoxState.PREVIEW || data.isEmpty()) {
            // Only a non-empty unavailable message replaces the text. Otherwise the layout's own
            // text stays.
            if (!TextUtils.isEmpty(data.unavailable)) {
                mNoContentText.setText(data.unavailable);
            }
            mNoContentText.setVisibility(View.VISIBLE);
        } else {
            mNoContentText.setVisibility(View.GONE);
            mGameFlowView.setOnTouchListener(mOnTouchListener);
        }

        // TAG identifies this child to the parent, so a parent waiting on several children can
        // tell which one finished.
        final Fragment parent = getParentFragment();
        if (parent != null && parent instanceof LoadingCompleteListener) {
            ((LoadingCompleteListener) parent).onLoadingComplete(TAG);
        }
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();

        // Loader id 0 identifies this fragment's only loader. The request is built from the
        // game-flow loading path and gameId; no URL is supplied, and canned data is disabled.
        loader = new DataSupportLoader(0, this) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_FLOW;
            }

            @Override
            protected String getLoadingId() {
                DLog.v("Loader game id: " + gameId);
                return gameId;
            }

            @Override
            protected boolean cannedEnabled() {
                return false;
            }

            @Override
            protected String getLoadingUrl() {
                return null;
            }

            @Override
            protected boolean loadRequired() {
                return true;
            }
        };
    }

    @Override
    protected void dispatchLoaders() {
        super.dispatchLoaders();
        loader.dispatchLoad(true);
    }

    @Override
    protected void dispatchLoadersRefresh(boolean userRefresh) {
        super.dispatchLoadersRefresh(userRefresh);
        // loader is created only in initLoaders, so a refresh arriving earlier is logged and
        // dropped instead of throwing.
        if (loader != null) {
            loader.refresh(userRefresh);
        } else {
            DLog.v("Couldn't refresh plays because loader was null");
        }
    }

    /** Loads the game flow again (the overview's refresh). */
    public void refresh() {
        // Passes false as userRefresh, marking this refresh as not started by the user.
        dispatchLoadersRefresh(false);
    }

    @Override
    public boolean isLoading() {
        return loader.isLoading();
    }

    @Override
    protected void loadWithNode(int loaderId, Node rootNode) {
        DLog.v("Loading Fragment player data with node:");
        // Each load replaces data with a new GameFlowData parsed from the root node. populate then
        // pushes it to the coordinator.
        data = new GameFlowData(rootNode);
    }

    @Override
    public void onLoadBegin() {
        // The spinner calls need the host to be a YinzMenuActivity; the cast fails for any other
        // activity. A null activity means the fragment is detached, so the step is skipped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((YinzMenuActivity) activity).postShowSpinner();
        }
    }

    @Override
    public boolean shouldAutoupdate() {
        // Returning true lets the loading base class keep refreshing the game flow without user
        // action.
        return true;
    }

    @Override
    public void onLoadComplete() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((YinzMenuActivity) activity).postHideSpinner();
        }
    }

}
