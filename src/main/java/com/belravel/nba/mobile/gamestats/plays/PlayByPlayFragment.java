/*
 * Shows one game's play-by-play list with an All/Scoring filter and period buttons that jump to
 * the first play of a period. A single loader fetches the plays for the game id. loadWithNode
 * parses them into PlaysData, and populate then fills maps keyed by play id, list positions and
 * period bookmarks before it builds the adapter and reveals the buttons. Scrolling moves the
 * period highlight to the first fully visible row, and a period click smooth-scrolls to its
 * bookmark; mUpdateButtons pauses the scroll-driven highlight until that scroll stops. Controls
 * stay disabled until onLoadComplete, and an analytics event is sent once the page is both visible
 * and loaded.
 */
package com.belravel.nba.mobile.gamestats.plays;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam;
import com.belravel.nba.mobile.gamestats.plays.data.Play;
import com.belravel.nba.mobile.gamestats.plays.data.Plays;
import com.belravel.nba.mobile.gamestats.plays.data.PlaysData;
import com.belravel.nba.mobile.gamestats.plays.list.PlayRecyclerViewAdapter;
import com.belravel.nba.mobile.gamestats.plays.list.PlayRow;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PlayByPlayFragment extends LoadingSupportFragment implements LoadingSupportFragment.LoadListener{

    public final static String TAG = "PlayByPlayFragment";

    public static final String ARG_GAME_ID = "ARG_GAME_ID";
    /**
     * Bundle key for the BoxScoreData.BoxState stored by newInstance and read back in onCreate.
     */
    private static final String ARG_GAME_STATE = "game state variable";

    // loader id for the plays data
    private static final short TYPE_PLAYS_DATA = 2;

    FontButton mAllButton;
    FontButton mButtonScores;
    FontButton mButton1st;
    FontButton mButton2nd;
    FontButton mButton3rd;
    FontButton mButton4th;

    /**
     * Selected for periods "OT" or "ET1".
     */
    FontButton mButtonOT;

    /**
     * Selected for periods "OT2" or "ET2".
     */
    FontButton mButtonOT2;
    View relatedMediaButton;
    protected RecyclerView mPlayByPlayRecylerView;

    /**
     * Last parsed response; replaced by loadWithNode on every load or refresh.
     */
    private PlaysData mPlaysData;
    /**
     * Every play row keyed by play id; ascending id order is the order the adapter shows in the
     * All list.
     */
    private TreeMap<Integer, PlayRow> mAllPlaysMap;
    /**
     * Only scoring play rows, also keyed by play id, so they come out in ascending id order.
     */
    private TreeMap<Integer, PlayRow> mScoringPlaysMap;
    /**
     * Play id to its position in the All list; mScoringIndexMap below does the same for the
     * Scoring list.
     */
    private Map<Integer, Integer> mAllIndexMap;
    private Map<Integer, Integer> mScoringIndexMap;
    /**
     * Quarter key to the list position of that period's first play; the Score map holds positions
     * within the Scoring list.
     */
    private Map<String, Integer> mAllPeriodBookmarkMap;
    private Map<String, Integer> mScorePeriodBookmarkMap;
    /**
     * Quarter passed to selectList, first taken from the data's default tab and reused when the
     * filter changes.
     */
    private String currentQuarter;
    private LinearLayoutManager mLayoutManager;

    private Context mContext;
    private BoxScoreData.BoxState state;
    /**
     * Both must be true before reportIfConditionsMet sends its analytics event.
     */
    private boolean isSeen, isLoaded;


    /**
     * Canonical period keys used as button tags and bookmark keys; period values "ET1" and "ET2"
     * are filed under OT and OT2 wherever periods are compared.
     */
    @StringDef({Quarter.OT, Quarter.OT2, Quarter.Q1, Quarter.Q2, Quarter.Q3, Quarter.Q4})
    public @interface Quarter {
        String OT = "OT";
        String OT2 = "OT2";
        String Q1 = "1";
        String Q2 = "2";
        String Q3 = "3";
        String Q4 = "4";
    }
    
    /**
     * higherKey gives the smallest scoring id strictly above id, or null when none exists; with
     * scoring ids 10 and 25, an id of 10 gives 25 and an id of 25 gives null.
     */
    protected Integer getNextScoringPlay(int id) {
        return mScoringPlaysMap.higherKey(id);
    }

    /**
     * The list shown first is All; mUpdateButtons turns false while a period click drives a
     * scroll.
     */
    private ListSelection selection = ListSelection.ALL;
    private boolean mUpdateButtons = true;

    PlayRecyclerViewAdapter mPlayRecyclerViewAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held so reportIfConditionsMet can reach the application context; cleared on detach so no
        // report is sent after that.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * scrollState keeps the previous scroll state, so the idle handler can tell a real stop from a
     * repeated idle report.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        int scrollState;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            Log.d(TAG, "Scrolled");
            // Runs on every scroll step, but updatePositions changes buttons only while
            // mUpdateButtons is true.
            updateScrollPositions();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The hook runs on every idle report, before and apart from the stop check below.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                onScrollStateIdle();

            Log.d(TAG, "Current scroll state: " + scrollState +
                    "new state: " + newState);
            // Only a change from dragging or settling to idle counts as a stop; it re-enables
            // scroll-driven highlighting and syncs once to the row now at the top.
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE &&
                    newState == RecyclerView.SCROLL_STATE_IDLE) {
                Log.d(TAG, "Scrolling stopped");
                mUpdateButtons = true;
                // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, so the check
                // skips that case.
                int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos >= 0) {
                    PlayRow row = mPlayRecyclerViewAdapter.getPlay(pos);
                    if (row != null)
                        updatePositions(row.play);
                }
            }

            scrollState = newState;
        }
    };

    /**
     * Syncs the period buttons to the first fully visible row; nothing happens when none is fully
     * visible or the adapter has no row there.
     */
    private void updateScrollPositions() {
        int pos = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (pos >= 0) {
            PlayRow row = mPlayRecyclerViewAdapter.getPlay(pos);
            if (row != null)
                updatePositions(row.play);
        }
    }

    /**
     * Empty hook for subclasses, called each time scrolling goes idle.
     */
    protected void onScrollStateIdle() {
    }

    protected void updatePositions(Play play) {
        Log.d(TAG, "Found row: " + play.id);
        // False while a period button click is scrolling, so intermediate rows do not move the
        // highlight off the clicked period.
        if (mUpdateButtons) {
            selectQuarter(play.period);
        }
    }

    /**
     * Each button is set on or off, so at most one ends up selected; an unknown period value
     * clears all six.
     */
    protected void selectQuarter(@Quarter String period) {
        Log.d(TAG, "Setting selection to period:" + period);
        mButton1st.setSelected("1".equals(period));
        mButton2nd.setSelected("2".equals(period));
        mButton3rd.setSelected("3".equals(period));
        mButton4th.setSelected("4".equals(period));
        mButtonOT.setSelected("OT".equals(period) || "ET1".equals(period));
        mButtonOT2.setSelected("OT2".equals(period) || "ET2".equals(period));
    }

    /**
     * Looks up the id in the map for the active filter; gives null when the play is not in that
     * list, such as a non-scoring play while Scoring is shown.
     */
    protected Integer findListPosition(int id) {
        if (selection == ListSelection.ALL) {
            return mAllIndexMap.get(id);
        } else {
            return mScoringIndexMap.get(id);
        }
    }

    /**
     * Must run before any button or list field is used; it finds every view and wires each click
     * to its handler.
     */
    private void bind(View view) {

        mAllButton = view.findViewById(R.id.play_by_play_activity_button_all_plays);
        mButtonScores = view.findViewById(R.id.play_by_play_activity_button_scoring_plays);
        mButton1st = view.findViewById(R.id.play_by_play_activity_button_1st);
        mButton2nd = view.findViewById(R.id.play_by_play_activity_button_2nd);
        mButton3rd = view.findViewById(R.id.play_by_play_activity_button_3rd);
        mButton4th = view.findViewById(R.id.play_by_play_activity_button_4th);
        mButtonOT = view.findViewById(R.id.play_by_play_activity_button_ot);
        mButtonOT2 = view.findViewById(R.id.play_by_play_activity_button_ot_2);
        relatedMediaButton = view.findViewById(R.id.related_media_button);
        mPlayByPlayRecylerView = view.findViewById(R.id.play_by_play_activity_list);


        ButterKnife2.OnClick(view, R.id.related_media_button, this::onClickRelatedMediaButton);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_all_plays, this::onClickAll);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_scoring_plays, this::onClickScores);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_1st, this::onClickQ1);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_2nd, this::onClickQ2);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_3rd, this::onClickQ3);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_4th, this::onClickQ4);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_ot, this::onClickOt);
        ButterKnife2.OnClick(view, R.id.play_by_play_activity_button_ot_2, this::onClickOt2);
    }

    /**
     * Factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PlayByPlayFragment.
     */
    public static Fragment newInstance(BoxScoreData data) {
        // Pulls only the game id and box state out of the box score data.
        return newInstance(data.gameId, data.box_state);
    }

    public static Fragment newInstance(String gameId, BoxScoreData.BoxState state) {
        Bundle b = new Bundle();
        // The game id is stored with putSerializable and read in onCreate with getString, which
        // returns it because the stored value is a String.
        b.putSerializable(ARG_GAME_ID, gameId);
        b.putSerializable(ARG_GAME_STATE, state);
        PlayByPlayFragment fragment = new PlayByPlayFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private boolean mIsNcaaBasketBall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // addLoader, isLoading and the dispatch methods all work on this list.
        mLoaders = new ArrayList<>();

        Bundle args = getArguments();
        mGameId = args.getString(ARG_GAME_ID);
        state = (BoxScoreData.BoxState) args.getSerializable(ARG_GAME_STATE);
        // The maps are created once here and refilled by populatePlayMaps on every load.
        mAllPlaysMap = new TreeMap<>();
        mScoringPlaysMap = new TreeMap<>();
        mAllIndexMap = new HashMap<>();
        mScoringIndexMap = new HashMap<>();
        mAllPeriodBookmarkMap = new HashMap<>();
        mScorePeriodBookmarkMap = new HashMap<>();

        // Read from the hosting activity's intent; when true, loadPlayByPlay leaves the 3rd and
        // 4th buttons hidden.
        mIsNcaaBasketBall = getActivity().getIntent().getBooleanExtra("play by play activity is ncaa basketball", false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible counts; the analytics report still waits for data and an
        // attached context.
        if (isVisibleToUser) {
            isSeen = true;
            reportIfConditionsMet();
        }
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.play_by_play_fragment, container, false);
        bind(root);

        // Custom manager so a period jump puts the target row at the top, with a capped scroll
        // time.
        mLayoutManager = new SmoothScrollToTopLinearLayoutManager(getContext());
        mPlayByPlayRecylerView.setLayoutManager(mLayoutManager);

        // All filter and period buttons start hidden; loadPlayByPlay shows those that apply once
        // data is parsed.
        mAllButton.setVisibility(View.GONE);
        mButtonScores.setVisibility(View.GONE);

        // Tags hold the Quarter keys so selectList can match currentQuarter against each button.
        mButton1st.setTag(Quarter.Q1);
        mButton1st.setVisibility(View.GONE);

        mButton2nd.setTag(Quarter.Q2);
        mButton2nd.setVisibility(View.GONE);

        mButton3rd.setTag(Quarter.Q3);
        mButton3rd.setVisibility(View.GONE);

        mButton4th.setTag(Quarter.Q4);
        mButton4th.setVisibility(View.GONE);

        mButtonOT.setTag(Quarter.OT);
        mButtonOT.setVisibility(View.GONE);

        mButtonOT2.setTag(Quarter.OT2);
        mButtonOT2.setVisibility(View.GONE);

        mQuarterButtons = Arrays.asList(mButton1st, mButton2nd, mButton3rd, mButton4th, mButtonOT, mButtonOT2);

        // In the NBL app the home and away fields point at the opposite views. loadPlayByPlay also
        // swaps the teams, so the two swaps cancel: in both branches the away views show the
        // data's away team and the home views its home team.
        if (Config.isNBLApp()) {
            logoHome = (ImageView) root.findViewById(R.id.pbp_activity_away_logo);
            logoHome.setContentDescription(getString(R.string.acc_away_team_logo));
            logoAway = (ImageView) root.findViewById(R.id.pbp_activity_home_logo);
            logoAway.setContentDescription(getString(R.string.acc_home_team_logo));
            homeLabel = (FontTextView) root.findViewById(R.id.pbp_activity_away_label);
            awayLabel = (FontTextView) root.findViewById(R.id.pbp_activity_home_label);
        } else {
            logoAway = (ImageView) root.findViewById(R.id.pbp_activity_away_logo);
            logoAway.setContentDescription(getString(R.string.acc_away_team_logo));
            logoHome = (ImageView) root.findViewById(R.id.pbp_activity_home_logo);
            logoHome.setContentDescription(getString(R.string.acc_home_team_logo));
            awayLabel = (FontTextView) root.findViewById(R.id.pbp_activity_away_label);
            homeLabel = (FontTextView) root.findViewById(R.id.pbp_activity_home_label);
        }
        // Removed again in onDestroyView so the listener does not outlive this view.
        mPlayByPlayRecylerView.addOnScrollListener(mOnScrollListener);
        // The list and every button stay disabled until onLoadComplete enables them.
        mPlayByPlayRecylerView.setEnabled(false);
        mButton1st.setEnabled(false);
        mButton2nd.setEnabled(false);
        mButton3rd.setEnabled(false);
        mButton4th.setEnabled(false);
        mButtonOT.setEnabled(false);
        mButtonOT2.setEnabled(false);
        mAllButton.setEnabled(false);
        mButtonScores.setEnabled(false);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mPlayByPlayRecylerView != null && mOnScrollListener != null) {
            mPlayByPlayRecylerView.removeOnScrollListener(mOnScrollListener);
        }
    }

    /**
     * Highlights the clicked period at once, then scrolls to its bookmarked position, e.g. Q2
     * first at All position 57 scrolls to 57.
     */
    private void scrollToPeriod(@Quarter String period) {
        selectQuarter(period);
        // keep the scroll listener from changing the period buttons while scrolling
        mUpdateButtons = false;

        int scrollToPos = -1;
        // In All mode the All bookmarks are used when the period has one; otherwise the Scoring
        // bookmarks are checked.
        if (selection == ListSelection.ALL && mAllPeriodBookmarkMap.containsKey(period)) {
            scrollToPos = mAllPeriodBookmarkMap.get(period).intValue();
        }else if (mScorePeriodBookmarkMap.containsKey(period)) {
            scrollToPos = mScorePeriodBookmarkMap.get(period).intValue();
        }

        // A period without plays leaves -1, so nothing scrolls and mUpdateButtons stays false
        // until some later scroll comes to rest.
        if (scrollToPos != -1) {
            Log.d(TAG, "scrolling to position" + scrollToPos);
            mPlayByPlayRecylerView.smoothScrollToPosition(scrollToPos);
            mUpdateButtons = false;
        }
    }

    /**
     * Does nothing when All is already shown; otherwise keeps the current quarter across the
     * switch.
     */
    void onClickAll() {
        if (selection != ListSelection.ALL)
            selectList(ListSelection.ALL, currentQuarter);
    }

    void onClickScores() {
        if (selection != ListSelection.SCORES)
            selectList(ListSelection.SCORES, currentQuarter);
    }

    void onClickRelatedMediaButton() {
        Intent intent = new Intent(getActivity(), MediaActivity.class);
        // The media screen gets a path made from the match-media loading path with the game id
        // appended.
        intent.putExtra("YinzMenuActivity path param", getResources().getString(R.string.LOADING_PATH_MATCH_MEDIA) + mGameId);
        getActivity().startActivity(intent);
    }

    void onClickQ1() {
        scrollToPeriod(Quarter.Q1);
    }

    void onClickQ2() {
        scrollToPeriod(Quarter.Q2);
    }

    void onClickQ3() {
        scrollToPeriod(Quarter.Q3);
    }

    void onClickQ4() {
        scrollToPeriod(Quarter.Q4);
    }

    void onClickOt() {
        scrollToPeriod(Quarter.OT);
    }

    void onClickOt2() {
        scrollToPeriod(Quarter.OT2);
    }

    /**
     * Replaces the adapter items with a fresh copy of the chosen map's rows in ascending play id
     * order, without scrolling to the quarter.
     */
    private void selectList(ListSelection selection, @Quarter String quarter) {

        this.selection = selection;
        this.currentQuarter = quarter;

        switch (this.selection) {
            case ALL:
                mAllButton.setSelected(true);
                mButtonScores.setSelected(false);

                List<PlayRow> items = new ArrayList<>();
                items.addAll(mAllPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(items);
                break;

            case SCORES:
                mAllButton.setSelected(false);
                mButtonScores.setSelected(true);

                items = new ArrayList<>();
                items.addAll(mScoringPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(items);
                break;
        }

        for (View view : mQuarterButtons) {
            // A button is selected when its Quarter tag equals the quarter passed in.
            view.setSelected(currentQuarter.equals(view.getTag()));

            // A synthetic ACTION_CANCEL ends any touch in progress on the list before its items
            // change; the event is recycled after dispatch.
            MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
            mPlayByPlayRecylerView.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
            mPlayRecyclerViewAdapter.notifyDataSetChanged();
        }

        // Resets all six period buttons so that only the 1st is selected, overriding the tag match
        // above.
        selectQuarter(Quarter.Q1);
    }

    @Override
    protected void populate(int path) {
        // Returns when detached, since building the list needs the activity and its views.
        if (getActivity() == null) return;

        switch (path) {
            case TYPE_PLAYS_DATA:
                loadPlayByPlay();
                break;
        }
        /**
         * Call the load complete callback, if all the loadings have already been succeeded
         */
        if (!this.isLoading())
            onLoadComplete();
    }

    @Override
    protected void populateRefresh(int path) {
    Log.d(TAG, "Refreshing background data");

        // Rows go into the existing maps by play id, so a refreshed play replaces its earlier row;
        // this assumes loadPlayByPlay already built mPlayRecyclerViewAdapter.
        populatePlayMaps(mPlaysData);

        List<PlayRow> items;

        // refresh the content depending on which filter is selected
        switch (selection) {
            case ALL:

                items = new ArrayList<>();
                items.addAll(mAllPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(items);

                break;
            case SCORES:

                items = new ArrayList<>();
                items.addAll(mScoringPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(items);

                break;

        }

        // Notifies the adapter after the items are replaced, whichever filter is active.
        mPlayRecyclerViewAdapter.notifyDataSetChanged();
    }

    private ImageView logoAway;
    private ImageView logoHome;

    private FontTextView awayLabel;
    private FontTextView homeLabel;


    /**
     * Builds the header, play maps, adapter and button states from mPlaysData, which loadWithNode
     * must have set.
     */
    private void loadPlayByPlay() {

        Activity activity = getActivity();
        if (activity == null) return;

        // The data's title is used only when the host menu activity has no title of its own and
        // the data has a non-empty one.
        if (activity instanceof YinzMenuActivity && TextUtils.isEmpty(((YinzMenuActivity) activity).getmTitle())) {
            if (!TextUtils.isEmpty(mPlaysData.title)) {
                activity.setTitle(mPlaysData.title);
            }
        }
        BoxScoreTeam awayTeam;
        BoxScoreTeam homeTeam;
        // The teams are swapped here outside the NBL app, and the adapter receives them in this
        // swapped order; the header views are swapped to match in onCreateView.
        if (Config.isNBLApp()) {
            awayTeam = mPlaysData.awayTeam;
            homeTeam = mPlaysData.homeTeam;
        } else {
            awayTeam = mPlaysData.homeTeam;
            homeTeam = mPlaysData.awayTeam;
        }

        Picasso.get().load(LogoFactory.logoUrl(homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(logoAway);
        Picasso.get().load(LogoFactory.logoUrl(awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(logoHome);
        // The AFL app labels each team with score detail and total, e.g. a detail followed by "
        // (85)"; other apps show the team name.
        if (Config.isAFLApp()) {
            awayLabel.setText(homeTeam.scoreDetail + " (" + homeTeam.score + ")");
            homeLabel.setText(awayTeam.scoreDetail + " (" + awayTeam.score + ")");
        } else {
            awayLabel.setText(homeTeam.name);
            homeLabel.setText(awayTeam.name);
        }



        populatePlayMaps(mPlaysData);
        // Maps must be filled first, since the adapter takes the All rows at construction.
        mPlayRecyclerViewAdapter = new PlayRecyclerViewAdapter(awayTeam, homeTeam, mAllPlaysMap.values());

        List<PlayRow> items = new ArrayList<>();
        items.addAll(mAllPlaysMap.values());
        mPlayRecyclerViewAdapter.setItems(items);

        mPlayByPlayRecylerView.setAdapter(mPlayRecyclerViewAdapter);

        mAllButton.setVisibility(View.VISIBLE);
        mButtonScores.setVisibility(View.VISIBLE);
        mButton1st.setVisibility(View.VISIBLE);
        mButton2nd.setVisibility(View.VISIBLE);
        // NCAA games show only the 1st and 2nd buttons.
        if (!mIsNcaaBasketBall) {
            mButton3rd.setVisibility(View.VISIBLE);
            mButton4th.setVisibility(View.VISIBLE);
        }
        // The AFL app shows each overtime button only when plays reached that period; other apps
        // always show OT, enabled only with overtime, and hide OT2.
        if (Config.isAFLApp()) {
            mButtonOT.setVisibility(mHasOvertime ? View.VISIBLE : View.GONE);
            mButtonOT2.setVisibility(mHasSecondOvertime ? View.VISIBLE : View.GONE);
            mButtonOT.setEnabled(mHasOvertime);
            mButtonOT2.setEnabled(mHasSecondOvertime);
        } else {
            mButtonOT2.setVisibility(View.GONE);
            mButtonOT.setVisibility(View.VISIBLE);
            mButtonOT.setEnabled(mHasOvertime);
        }

        String defaultTab = mPlaysData.defaultTab;

        // Keeps the current filter and starts from the data's default tab as the quarter.
        selectList(selection, defaultTab);
    }

    /**
     * Walks every play in data order and assigns running positions; scoring plays also get their
     * own positions. These equal adapter positions only when plays arrive in ascending id order,
     * because the adapter shows map values sorted by id. E.g. ids 5 (Q1), 7 (Q1, scoring), 9 (Q2)
     * give All positions 0, 1, 2, Scoring position 0 for id 7, and All bookmarks Q1 to 0 and Q2 to
     * 2.
     */
    private void populatePlayMaps(PlaysData data) {
        int index = 0, scoreIndex = 0;
        for (Plays plays : data) {
            for (Play play : plays) {
                PlayRow row;
                // Neutral plays get a row with no team side; any other play is marked home when
                // its type is HOME.
                if (play.type == Play.PlayType.NEUTRAL) {
                    row = new PlayRow(play);
                } else {
                    row = new PlayRow(play, play.type == Play.PlayType.HOME);
                }

                bookmarkPeriod(mAllPeriodBookmarkMap, index, play);

                // A repeated play id replaces the earlier row, but index still advances for it.
                mAllPlaysMap.put(play.id, row);
                mAllIndexMap.put(play.id, index);
                ++index;

                if (play.scoring) {
                    mScoringPlaysMap.put(play.id, row);
                    bookmarkPeriod(mScorePeriodBookmarkMap, scoreIndex, play);
                    mScoringIndexMap.put(play.id, scoreIndex);
                    ++scoreIndex;
                }

                // The overtime flags are only ever set to true here, never reset; only "ET2" sets
                // the second-overtime flag.
                if (Quarter.OT.equals(play.period) || "ET1".equals(play.period)) {
                    mHasOvertime = true;
                }

                if ("ET2".equals(play.period)) {
                    mHasSecondOvertime = true;
                }
            }
        }
    }

    /**
     * Records a period's first position only, so the first play seen for a period wins; "ET1" and
     * "ET2" go under OT and OT2, and other period values get no bookmark.
     */
    private void bookmarkPeriod(Map<String, Integer> map, int index, Play play) {
        if (!map.containsKey(Quarter.Q1) && Quarter.Q1.equals(play.period)) {
            map.put(Quarter.Q1, index);
        }
        if (!map.containsKey(Quarter.Q2) && Quarter.Q2.equals(play.period)) {
            map.put(Quarter.Q2, index);
        }
        if (!map.containsKey(Quarter.Q3) && Quarter.Q3.equals(play.period)) {
            map.put(Quarter.Q3, index);
        }
        if (!map.containsKey(Quarter.Q4) && Quarter.Q4.equals(play.period)) {
            map.put(Quarter.Q4, index);
        }
        if (!map.containsKey(Quarter.OT) && (Quarter.OT.equals(play.period) || "ET1".equals(play.period))) {
            map.put(Quarter.OT, index);
        }
        if (!map.containsKey(Quarter.OT2) && (Quarter.OT2.equals(play.period) || "ET2".equals(play.period))) {
            map.put(Quarter.OT2, index);
        }
    }

    @Override
    protected void loadRefreshWithNode(int path, Node data) {
        // Refreshed data is parsed the same way as the first load, replacing mPlaysData.
        loadWithNode(path, data);
    }

    @Override
    protected void loadWithNode(int path, Node data) {
        switch (path) {
            case TYPE_PLAYS_DATA:
                Log.d(TAG, "Loading PlaysData");
                // Parsing happens here; building the UI is left to populate or populateRefresh.
                mPlaysData = new PlaysData(data);
                isLoaded = true;
                // Data is now loaded, so the analytics report may fire if the page is already
                // visible.
                reportIfConditionsMet();
                break;

            default:
                break;
        }
    }

    /* (non-Javadoc)
     * @see com.belravel.common.android.fragment.LoadingSupportFragment#getAnalyticsMajorResource()
     */
    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_pbp;
    }

    /* (non-Javadoc)
     * @see com.belravel.common.android.fragment.LoadingSupportFragment#getAnalyticsMinorString()
     */
    @Override
    public String getAnalyticsMinorString() {
        return mGameId;
    }

    protected String getGameId() {
        return mGameId;
    }

    private boolean mHasOvertime;
    private boolean mHasSecondOvertime;

    // loaders list
    private List<DataSupportLoader> mLoaders;
    private String mGameId;
    private List<FontButton> mQuarterButtons;

    @Override
    protected void initLoaders() {

        super.initLoaders();

        // add all the loaders
        addLoader(new DataSupportLoader(TYPE_PLAYS_DATA, this) {

            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_PLAYS;
            }

            @Override
            protected String getLoadingId() {
                return mGameId;
            }

            @Override
            protected boolean cannedEnabled() {
                return false;
            }

            @Override
            protected boolean loadRequired() {
                return true;
            }

            @Override
            protected boolean usesSimpleRefresh() {
                return false;
            }
        });
    }

    @Override
    protected void dispatchLoadersRefresh(boolean force) {
        super.dispatchLoadersRefresh(force);
        if (mLoaders != null)
            for (DataSupportLoader loader : mLoaders) {
                loader.refresh(false);
            }
    }

    @Override
    protected void dispatchLoaders() {
        super.dispatchLoaders();

        // dispatch the loaders
        for (DataSupportLoader loader : mLoaders) {

            // dispatch the load
            loader.dispatchLoad(true);
        }
    }

    // is there any loading taking place
    @Override
    public boolean isLoading() {
        for (DataSupportLoader loader : mLoaders) {
            if (loader.isLoading())
                return true;
        }

        return false;
    }

    // adds a loader to be "managed"
    protected void addLoader(DataSupportLoader loader) {
        mLoaders.add(loader);
    }

    // on begin load, lets put up a spinner
    @Override
    public void onLoadBegin() {

        FragmentActivity activity = getActivity();
        if (activity != null)
            ((YinzMenuActivity) activity).postShowSpinner();
    }

    // on finish
    @Override
    public void onLoadComplete() {

        FragmentActivity activity = getActivity();
        mPlayByPlayRecylerView.setEnabled(true);
        mButton1st.setEnabled(true);
        mButton2nd.setEnabled(true);
        mButton3rd.setEnabled(true);
        mButton4th.setEnabled(true);
        mButtonOT.setEnabled(mHasOvertime);
        mButtonOT2.setEnabled(mHasSecondOvertime);
        mAllButton.setEnabled(true);
        mButtonScores.setEnabled(true);

        relatedMediaButton.setVisibility(state == BoxScoreData.BoxState.CURRENT ? View.VISIBLE : View.GONE);

        if (activity != null)
            ((YinzMenuActivity) activity).postHideSpinner();
    }

    /**
     * Returns null when no play has this id.
     */
    protected PlayRow getPlay(int id) {
        return mAllPlaysMap.get(id);
    }

    /* (non-Javadoc)
     * @see com.belravel.common.android.fragment.LoadingSupportFragment#shouldAutoupdate()
    */
    @Override
    public boolean shouldAutoupdate() {
        return true;
    }

    /* (non-Javadoc)
     * @see com.belravel.common.android.fragment.LoadingSupportFragment#shouldRefreshOnResume()
     */
    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }

    private enum ListSelection {
        ALL, SCORES
    }

    /**
     * Smooth scrolls snap the target row to the top of the list. Each step's time is ceil(pixels ×
     * 8 / densityDpi) ms capped at 150; at 480 dpi, 3000 px takes 50 ms and 12000 px would take
     * 200, capped to 150.
     */
    public class SmoothScrollToTopLinearLayoutManager extends LinearLayoutManager {

        private Context mContext;

        public SmoothScrollToTopLinearLayoutManager(Context context) {
            super(context);
            this.mContext = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Direction toward the target comes from LinearLayoutManager's own scroll
                    // vector.
                    return SmoothScrollToTopLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 8f / displayMetrics.densityDpi;
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    int time = super.calculateTimeForScrolling(dx);
                    if (time > 150)
                        time = 150;
                    return time;
                }

            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

    }

    /**
     * Reports only when the page has been seen, data is loaded, the fragment is attached, the
     * application implements ThirdPartyAnalyticsInterface and a state was passed in. A CURRENT or
     * FINAL game sends its own event; any other state sends nothing. A refresh while the page is
     * visible reports again.
     */
    private void reportIfConditionsMet() {
        if (isSeen && isLoaded && mContext != null && mContext.getApplicationContext() instanceof ThirdPartyAnalyticsInterface && state != null) {
            switch (state) {
                case CURRENT:
                    ((ThirdPartyAnalyticsInterface) mContext.getApplicationContext()).trackEvent("match centre:live match:commentary");
                    break;
                case FINAL:
                    ((ThirdPartyAnalyticsInterface) mContext.getApplicationContext()).trackEvent("match centre:post match:commentary");
                    break;
            }
        }
    }
}
