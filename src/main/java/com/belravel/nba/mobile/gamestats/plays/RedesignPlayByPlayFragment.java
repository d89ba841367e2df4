/*
 * Shows a game's play-by-play list from one loader whose URL comes from the fragment arguments,
 * with buttons to switch between all plays and scoring plays and to jump to a period. After the
 * loader parses the response into PlaysData, populate fills id-keyed row maps plus position and
 * first-row-per-period maps, loadPlayByPlay fills the team header, builds the adapter and reveals
 * buttons, and onLoadComplete enables them. Scrolling reads the top fully visible row to highlight
 * its period, while a period tap scrolls and turns that highlighting off through mUpdateButtons
 * until scrolling goes idle. Refreshes reparse the data, repopulate the maps and swap the adapter
 * items for the current list.
 */
package com.belravel.nba.mobile.gamestats.plays;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam;
import com.belravel.nba.mobile.gamestats.plays.data.Play;
import com.belravel.nba.mobile.gamestats.plays.data.Plays;
import com.belravel.nba.mobile.gamestats.plays.data.PlaysData;
import com.belravel.nba.mobile.gamestats.plays.list.PlayRecyclerViewAdapter;
import com.belravel.nba.mobile.gamestats.plays.list.PlayRow;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as its own LoadListener, so onLoadBegin and onLoadComplete show and hide the host
 * activity's spinner around loading.
 */
public class RedesignPlayByPlayFragment extends LoadingSupportFragment implements LoadingSupportFragment.LoadListener {

    public static final String TAG = "RedesignPlayByPlayFragment";
    /**
     * Loader id shared by initLoaders, loadWithNode and populate, so parsed data and population
     * are routed to the plays path.
     */
    private static final short TYPE_PLAYS_DATA = 2;

    /**
     * Key under which newInstance stores the relative plays URL; onCreate reads it back and the
     * loader appends it to the server base.
     */
    public static final String ARG_GAME_PLAYS_URL = "ARG_GAME_PLAYS_URL";
    /**
     * Filled through addLoader; it is created in onCreate, so loaders can only be added after
     * onCreate has run.
     */
    private List<DataSupportLoader> mLoaders;
    private PlaysData mPlaysData;
    /**
     * isLoaded is set once a response is parsed, isSeen latches when the page becomes visible, and
     * the overtime flags are set by populatePlayMaps and decide which OT buttons are shown and
     * enabled.
     */
    private boolean isLoaded, isSeen, mHasOvertime, mHasSecondOvertime;
    /**
     * Read from the host activity's intent; when true the 3rd and 4th period buttons are never
     * made visible.
     */
    private boolean mIsNcaaBasketBall;
    FontButton mButtonScores, mButton1st, mButton2nd, mButton3rd, mButton4th, mButtonOT, mButtonOT2, mAllButton;
    View relatedMediaButton;

    // keep track of all the plays as they come in from the net
    private TreeMap<Integer, PlayRow> mAllPlaysMap;
    /**
     * Holds the same PlayRow objects as the full map, but only for scoring plays, keyed by play id
     * so higherKey can find the next one.
     */
    private TreeMap<Integer, PlayRow> mScoringPlaysMap;
    /**
     * Maps a Quarter key to the adapter position of that period's first play in the full list; ET1
     * and ET2 plays are stored under OT and OT2.
     */
    private Map<String, Integer> mAllPeriodBookmarkMap;
    /**
     * Same as the full-list bookmarks, but positions are counted within the scoring-only list.
     */
    private Map<String, Integer> mScorePeriodBookmarkMap;
    /**
     * Play id to adapter position in the full list; the scoring map below holds positions in the
     * scoring list.
     */
    private Map<Integer, Integer> mAllIndexMap;
    private Map<Integer, Integer> mScoringIndexMap;

    /**
     * Which of the two row maps the adapter currently shows.
     */
    private enum ListSelection {
        ALL,
        SCORES
    }

    /**
     * Period values compared against Play.period, used to annotate period parameters and as tags
     * on the period buttons.
     */
    public @interface Quarter {
        String Q1 = "1";
        String Q2 = "2";
        String Q3 = "3";
        String Q4 = "4";
        String OT = "OT";
        String OT2 = "OT2";
    }

    /**
     * Kept across refreshes so populateRefresh reloads the same list the user picked.
     */
    private ListSelection selection = ListSelection.ALL;

    /**
     * When false, scroll-driven period highlighting is skipped so a tapped period button stays
     * highlighted during its smooth scroll; it goes back to true when scrolling settles.
     */
    private boolean mUpdateButtons = true;

    private FontTextView awayLabel;
    private FontTextView homeLabel;
    private String mGamePlaysUrl;
    protected RecyclerView mPlayByPlayRecylerView;
    private LinearLayoutManager mLayoutManager;

    private ImageView logoHome;
    private ImageView logoAway;

    /**
     * Period passed to selectList and matched against button tags; first set from
     * PlaysData.defaultTab.
     */
    private String currentQuarter;

    /**
     * The six period buttons in display order, walked by selectList to match their tags.
     */
    private List<FontButton> mQuarterButtons;
    PlayRecyclerViewAdapter mPlayRecyclerViewAdapter;

    /**
     * onScrolled highlights the period of the top fully visible row on every movement;
     * onScrollStateChanged ends a tap's suppression once scrolling settles and applies the
     * highlight for where the list landed.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Starts at 0, which is SCROLL_STATE_IDLE, so an idle report before any scrolling does not
        // count as a stop.
        int scrollState;
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Log.d(TAG, "Scrolled");
            updateScrollPositions();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Subclass hook, called on every idle report, including repeated ones.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollStateIdle();
            }
            Log.d(TAG, "Current scroll state: " + scrollState + "new state: " + newState);
            // Only a change from dragging or settling to idle counts; mUpdateButtons is set first
            // so updatePositions actually highlights the landing row's period.
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
                Log.d(TAG, "Scrolling stopped");
                mUpdateButtons = true;
                int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (position >= 0) {
                    PlayRow row = mPlayRecyclerViewAdapter.getPlay(position);
                    if (row != null) {
                        updatePositions(row.play);
                    }
                }
            }
            // Remembered so the next callback can tell a real stop from a repeated idle report.
            scrollState = newState;
        }
    };
    private Context mContext;

    /**
     * Looks up the buttons and list in the inflated layout and registers each button id with its
     * click handler.
     */
    private void bind(View view) {
        mButtonScores = view.findViewById(R.id.play_by_play_activity_button_scoring_plays);
        mButton1st = view.findViewById(R.id.play_by_play_activity_button_1st);
        mButton2nd = view.findViewById(R.id.play_by_play_activity_button_2nd);
        mButton3rd = view.findViewById(R.id.play_by_play_activity_button_3rd);
        mButton4th = view.findViewById(R.id.play_by_play_activity_button_4th);
        mButtonOT = view.findViewById(R.id.play_by_play_activity_button_ot);
        mButtonOT2 = view.findViewById(R.id.play_by_play_activity_button_ot_2);
        relatedMediaButton = view.findViewById(R.id.related_media_button);
        mAllButton = view.findViewById(R.id.play_by_play_activity_button_all_plays);
        mPlayByPlayRecylerView = view.findViewById(R.id.play_by_play_activity_list);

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
     * Returns the smallest scoring play id strictly above playId, or null if none: with scoring
     * ids 10 and 25, 10 gives 25 and 25 gives null.
     */
    protected Integer getNextScoringPlay(int playId) {
        return mScoringPlaysMap.higherKey(playId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held only while attached and cleared in onDetach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, for example
     * with an empty list, and that case is skipped.
     */
    private void updateScrollPositions() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (position >= 0) {
            PlayRow row = mPlayRecyclerViewAdapter.getPlay(position);
            if (row != null) {
                updatePositions(row.play);
            }
        }
    }

    /**
     * Empty hook for subclasses, called whenever scrolling reports idle.
     */
    protected void onScrollStateIdle() {
    }

    /**
     * Highlights the play's period unless a period tap has turned highlighting off through
     * mUpdateButtons.
     */
    protected void updatePositions(Play row) {
        Log.d(TAG, "Found row: " + row.id);
        // highlight one period/quarter at a time
        if (mUpdateButtons) {
            selectQuarter(row.period);
        }
    }

    /**
     * Sets every period button so at most one is selected; OT also matches ET1, OT2 also matches
     * ET2, and a null or unknown period clears all six.
     */
    protected void selectQuarter(@Quarter String period) {
        Log.d(TAG, "Setting selection to period:" + period);
        mButton1st.setSelected(Quarter.Q1.equals(period));
        mButton2nd.setSelected(Quarter.Q2.equals(period));
        mButton3rd.setSelected(Quarter.Q3.equals(period));
        mButton4th.setSelected(Quarter.Q4.equals(period));
        mButtonOT.setSelected(Quarter.OT.equals(period) || "ET1".equals(period));
        mButtonOT2.setSelected(Quarter.OT2.equals(period) || "ET2".equals(period));
    }

    @Override
    public boolean shouldAutoupdate() {
        return true;
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_pbp;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return true;
    }

    /**
     * Looks up the position in whichever list is shown; returns null when the play is not in it,
     * such as a non-scoring play while SCORES is shown.
     */
    protected Integer findListPosition(int playId) {
        if (selection == ListSelection.ALL) {
            return mAllIndexMap.get(playId);
        }
        else {
            return mScoringIndexMap.get(playId);
        }
    }

    /**
     * Puts the URL in the arguments bundle, where onCreate reads it.
     */
    public static Fragment newInstance(String url) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_GAME_PLAYS_URL, url);
        Fragment fragment = new RedesignPlayByPlayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoaders = new ArrayList<>();

        // getArguments must be non-null here, so the fragment has to be built through newInstance.
        mGamePlaysUrl = getArguments().getString(ARG_GAME_PLAYS_URL);
        mAllPlaysMap = new TreeMap<>();
        mScoringPlaysMap = new TreeMap<>();
        mAllIndexMap = new HashMap<>();
        mScoringIndexMap = new HashMap<>();
        mAllPeriodBookmarkMap = new HashMap<>();
        mScorePeriodBookmarkMap = new HashMap<>();
        // Defaults to false when the host intent lacks the extra.
        mIsNcaaBasketBall = getActivity().getIntent().getBooleanExtra("play by play activity is ncaa basketball", false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Latched: nothing in this class sets it back to false.
            isSeen = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.play_by_play_fragment, container, false);
        bind(view);

        // always set up the datasource to refresh automatically (make sure UI prevents users
        // from actually navigating until we have data)

        mLayoutManager = new SmoothScrollToTopLinearLayoutManager(getContext());
        // Custom manager so period jumps land with the target row at the top and finish quickly.
        mPlayByPlayRecylerView.setLayoutManager(mLayoutManager);
        // All list and period buttons start hidden; loadPlayByPlay reveals them once data exists,
        // and the tags let selectList match currentQuarter.
        mAllButton.setVisibility(View.GONE);
        mButtonScores.setVisibility(View.GONE);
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

        // Under NBL the home fields are bound to the away-side views and the reverse, alongside
        // the team swap in loadPlayByPlay.
        if (Config.isNBLApp()) {
            logoHome = view.findViewById(R.id.pbp_activity_away_logo);
            logoHome.setContentDescription(getString(R.string.acc_away_team_logo));
            logoAway = view.findViewById(R.id.pbp_activity_home_logo);
            logoAway.setContentDescription(getString(R.string.acc_home_team_logo));
            homeLabel = view.findViewById(R.id.pbp_activity_away_label);
            awayLabel = view.findViewById(R.id.pbp_activity_home_label);
        }
        else {
            logoAway = view.findViewById(R.id.pbp_activity_away_logo);
            logoAway.setContentDescription(getString(R.string.acc_away_team_logo));
            logoHome = view.findViewById(R.id.pbp_activity_home_logo);
            logoHome.setContentDescription(getString(R.string.acc_home_team_logo));
            awayLabel = view.findViewById(R.id.pbp_activity_away_label);
            homeLabel = view.findViewById(R.id.pbp_activity_home_label);
        }

        mPlayByPlayRecylerView.addOnScrollListener(mOnScrollListener);
        // List and buttons stay disabled until onLoadComplete enables them.
        mPlayByPlayRecylerView.setEnabled(false);
        mButton1st.setEnabled(false);
        mButton2nd.setEnabled(false);
        mButton3rd.setEnabled(false);
        mButton4th.setEnabled(false);
        mButtonOT.setEnabled(false);
        mButtonOT2.setEnabled(false);
        mAllButton.setEnabled(false);
        mButtonScores.setEnabled(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the listener is removed from the list being
        // destroyed.
        if (mPlayByPlayRecylerView != null && mOnScrollListener != null) {
            mPlayByPlayRecylerView.removeOnScrollListener(mOnScrollListener);
        }
    }

    /**
     * Highlights first, then turns scroll highlighting off so rows passing during the smooth
     * scroll do not move it. In ALL the full-list bookmark is used when present, otherwise the
     * scoring bookmark is looked up. Example: if period 2 starts at full-list position 45, the
     * list scrolls to 45. With no bookmark nothing scrolls and highlighting stays off until a
     * scroll settles.
     */
    private void scrollToPeriod(@Quarter String period) {
        selectQuarter(period);
        mUpdateButtons = false;
        int index = -1;
        if (selection == ListSelection.ALL && mAllPeriodBookmarkMap.containsKey(period)) {
            index = mAllPeriodBookmarkMap.get(period);
        }
        else if (mScorePeriodBookmarkMap.containsKey(period)) {
            index = mScorePeriodBookmarkMap.get(period);
        }
        if (index != -1) {
            Log.d(TAG, "scrolling to position" + index);
            mPlayByPlayRecylerView.smoothScrollToPosition(index);
            mUpdateButtons = false;
        }
    }

    /**
     * Does nothing if ALL is already shown; otherwise reshows it keeping the current period.
     */
    void onClickAll() {
        if (selection != ListSelection.ALL) {
            selectList(ListSelection.ALL, currentQuarter);
        }
    }

    void onClickScores() {
        if (selection != ListSelection.SCORES) {
            selectList(ListSelection.SCORES, currentQuarter);
        }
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
     * Replaces the adapter items with the chosen map's rows in ascending play id order and toggles
     * the two list buttons. this.currentQuarter must be non-null, since equals is called on it in
     * the loop. The closing selectQuarter(Q1) leaves only the 1st period button selected: with
     * currentQuarter 3 the loop selects the 3rd, then Q1 replaces it.
     */
    private void selectList(ListSelection selection, String currentQuarter) {
        this.selection = selection;
        this.currentQuarter = currentQuarter;
        switch (this.selection) {
            case ALL:
                mAllButton.setSelected(true);
                mButtonScores.setSelected(false);
                List<PlayRow> allPlaysList = new ArrayList<>();
                allPlaysList.addAll(mAllPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(allPlaysList);
                break;
            case SCORES:
                mAllButton.setSelected(false);
                mButtonScores.setSelected(true);
                List<PlayRow> scoringPlaysList = new ArrayList<>();
                scoringPlaysList.addAll(mScoringPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(scoringPlaysList);
                break;
        }
        for (View button : mQuarterButtons) {
            button.setSelected(this.currentQuarter.equals(button.getTag()));
            // A synthetic ACTION_CANCEL at 0,0 ends any touch gesture the list is tracking before
            // its items change; the event is recycled back to the pool after dispatch.
            MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);

            mPlayByPlayRecylerView.dispatchTouchEvent(e);
            e.recycle();
            mPlayRecyclerViewAdapter.notifyDataSetChanged();
        }
        selectQuarter(Quarter.Q1);
    }

    /**
     * Layout manager whose smooth scrolls snap the target row to the top and last at most 150 ms.
     */
    public class SmoothScrollToTopLinearLayoutManager extends LinearLayoutManager {

        private Context mContext;

        public SmoothScrollToTopLinearLayoutManager(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Scroll direction comes from the enclosing manager; only speed, duration and snapping
            // are overridden.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
                @Override public PointF computeScrollVectorForPosition(int targetPosition) {
                    return SmoothScrollToTopLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Eight milliseconds per inch: at 420 dpi each pixel takes about 0.019 ms.
                    return  8f / displayMetrics.densityDpi;
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    int time = super.calculateTimeForScrolling(dx);
                    // LinearSmoothScroller takes the ceiling of distance times ms per pixel: 10000
                    // px at 420 dpi gives 191 ms, capped here to 150.
                    return time > 150 ? 150 : time;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // Aligns the target row's top with the list top, so the first play of a period
                    // is what findFirstCompletelyVisibleItemPosition reads afterwards.
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    @Override
    protected void populate(int loaderId) {
        if (getActivity() == null) {
            return;
        }
        switch (loaderId) {
            case TYPE_PLAYS_DATA:
                loadPlayByPlay();
                break;
        }
        if (!isLoading()) {
            onLoadComplete();
        }
    }

    @Override
    protected void populateRefresh(int loaderId) {
        Log.d(TAG, "Refreshing background data");
        populatePlayMaps(mPlaysData);
        switch (selection) {
            case ALL:
                List<PlayRow> allPlaysList = new ArrayList<>();
                allPlaysList.addAll(mAllPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(allPlaysList);
                break;
            case SCORES:
                List<PlayRow> scoringPlaysList = new ArrayList<>();
                scoringPlaysList.addAll(mScoringPlaysMap.values());
                mPlayRecyclerViewAdapter.setItems(scoringPlaysList);
                break;
        }
        mPlayRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Writes to views bound in onCreateView, so it depends on the view existing.
     */
    private void loadPlayByPlay() {
        if (getActivity() == null) {
            return;
        }

        BoxScoreTeam homeTeam;
        BoxScoreTeam awayTeam;
        // Under NBL the PlaysData away team fills the home role and the reverse.
        if (Config.isNBLApp()) {
            homeTeam = mPlaysData.awayTeam;
            awayTeam = mPlaysData.homeTeam;
        }
        else {
            homeTeam = mPlaysData.homeTeam;
            awayTeam = mPlaysData.awayTeam;
        }

        // awayTeam's logo goes into logoAway and homeTeam's into logoHome; the local variable
        // names are the other way round.
        String homeLogoUrl = LogoFactory.logoUrl(awayTeam.triCode, LogoFactory.BackgroundType.LIGHT);
        Picasso.get().load(homeLogoUrl).into(logoAway);
        String awayLogoUrl = LogoFactory.logoUrl(homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);
        Picasso.get().load(awayLogoUrl).into(logoHome);
        // AFL labels show the detail followed by the total in parentheses, so detail D with score
        // 80 gives "D (80)"; other apps show the team name.
        if (Config.isAFLApp()) {
            awayLabel.setText(awayTeam.scoreDetail + " (" + awayTeam.score + ")");
            homeLabel.setText(homeTeam.scoreDetail + " (" + homeTeam.score + ")");
        }
        else {
            awayLabel.setText(awayTeam.name);
            homeLabel.setText(homeTeam.name);
        }

        // Runs before the buttons are set up, so the overtime flags it sets are known for their
        // visibility below.
        populatePlayMaps(mPlaysData);

        mPlayRecyclerViewAdapter = new PlayRecyclerViewAdapter(homeTeam, awayTeam, mAllPlaysMap.values());

        // populate the allPlaysList so it's sorted in play id order
        List<PlayRow> allPlaysList = new ArrayList<>();
        allPlaysList.addAll(mAllPlaysMap.values());
        mPlayRecyclerViewAdapter.setItems(allPlaysList);

        mPlayByPlayRecylerView.setAdapter(mPlayRecyclerViewAdapter);
        mAllButton.setVisibility(View.VISIBLE);
        mButtonScores.setVisibility(View.VISIBLE);
        mButton1st.setVisibility(View.VISIBLE);
        mButton2nd.setVisibility(View.VISIBLE);
        // NCAA shows only two period buttons.
        if (!mIsNcaaBasketBall) {
            mButton3rd.setVisibility(View.VISIBLE);
            mButton4th.setVisibility(View.VISIBLE);
        }
        // AFL shows each OT button only when matching plays exist; otherwise OT2 stays hidden and
        // OT is always shown but enabled only with overtime.
        if (Config.isAFLApp()) {
            mButtonOT.setVisibility(mHasOvertime ? View.VISIBLE : View.GONE);
            mButtonOT2.setVisibility(mHasSecondOvertime ? View.VISIBLE : View.GONE);
            mButtonOT.setEnabled(mHasOvertime);
            mButtonOT2.setEnabled(mHasSecondOvertime);
        }
        else {
            mButtonOT2.setVisibility(View.GONE);
            mButtonOT.setVisibility(View.VISIBLE);
            mButtonOT.setEnabled(mHasOvertime);
        }

        // The first display keeps the current selection and takes the period from the feed's
        // defaultTab.
        selectList(selection, mPlaysData.defaultTab);
    }

    /**
     * Walks the periods and plays in PlaysData order, giving each play the next position in the
     * full list and, if scoring, in the scoring list. Positions match the TreeMap display only
     * when feed order equals ascending id order. Example: ids 3, 5, 9 in period 1 then 12 in
     * period 2 get positions 0 to 3 and bookmarks 1 to 0 and 2 to 3; if 5 and 12 score they get
     * scoring positions 0 and 1.
     */
    private void populatePlayMaps(PlaysData mPlaysData) {
        int allIndex = 0, scoresIndex = 0;
        for (Plays quarter : mPlaysData) {
            for (Play p : quarter) {
                PlayRow row;
                // Neutral plays get a row with no side; others are flagged as home when their type
                // is HOME.
                if (p.type == Play.PlayType.NEUTRAL) {
                    row = new PlayRow(p);
                }
                else {
                    row = new PlayRow(p, p.type == Play.PlayType.HOME);
                }
                // Bookmarked before the increment so a period's first play records its own
                // position.
                bookmarkPeriod(mAllPeriodBookmarkMap, allIndex, p);
                mAllPlaysMap.put(p.id, row);
                mAllIndexMap.put(p.id, allIndex);
                allIndex++;

                if (p.scoring) {
                    mScoringPlaysMap.put(p.id, row);
                    bookmarkPeriod(mScorePeriodBookmarkMap, scoresIndex, p);
                    mScoringIndexMap.put(p.id, scoresIndex);
                    scoresIndex++;
                }

                // The flags are only ever set to true, never back to false.
                if (Quarter.OT.equals(p.period) || "ET1".equals(p.period))
                    mHasOvertime = true;
                if ("ET2".equals(p.period))
                    mHasSecondOvertime = true;
            }
        }
    }

    /**
     * Records the position only for the first play seen in each period, since later plays find the
     * key already present; ET1 and ET2 fold into OT and OT2, and other period values are not
     * recorded.
     */
    private void bookmarkPeriod(Map<String, Integer> map, int index, Play p) {
        if (!map.containsKey(Quarter.Q1) && Quarter.Q1.equals(p.period)) {
            map.put(Quarter.Q1, Integer.valueOf(index));

        }
        if (!map.containsKey(Quarter.Q2) && Quarter.Q2.equals(p.period)) {
            map.put(Quarter.Q2, Integer.valueOf(index));
        }
        if (!map.containsKey(Quarter.Q3) && Quarter.Q3.equals(p.period)) {
            map.put(Quarter.Q3, Integer.valueOf(index));
        }
        if (!map.containsKey(Quarter.Q4) && Quarter.Q4.equals(p.period)) {
            map.put(Quarter.Q4, Integer.valueOf(index));
        }
        if (!map.containsKey(Quarter.OT) && (Quarter.OT.equals(p.period) || "ET1".equals(p.period))) {
            map.put(Quarter.OT, Integer.valueOf(index));
        }
        if (!map.containsKey(Quarter.OT2) && (Quarter.OT2.equals(p.period) || "ET2".equals(p.period))) {
            map.put(Quarter.OT2, Integer.valueOf(index));
        }
    }

    @Override
    protected void loadRefreshWithNode(int loaderId, Node n) {
        // Refresh responses are parsed exactly like the first load.
        loadWithNode(loaderId, n);
    }

    @Override
    protected void loadWithNode(int loaderId, Node n) {
        switch (loaderId) {
            case TYPE_PLAYS_DATA:
                Log.d(TAG, "Loading PlaysData");
                // Replaces the whole parsed data set; the maps are filled later by populate or
                // populateRefresh.
                mPlaysData = new PlaysData(n);
                isLoaded = true;
                break;
        }
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();
        // Registers the single plays loader with this fragment as its load listener.
        addLoader(new DataSupportLoader(TYPE_PLAYS_DATA, this) {
            @Override
            protected String getLoadingUrl() {
                // A belravel.server.url system property, when set, replaces the base_url string
                // resource as the prefix for the relative plays URL.
                String server = System.getProperty("belravel.server.url");
                return (server != null ? server : RedesignPlayByPlayFragment.this.getString(R.string.base_url)) + mGamePlaysUrl;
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
    protected void dispatchLoadersRefresh(boolean refreshRequested) {
        super.dispatchLoadersRefresh(refreshRequested);
        if (mLoaders != null) {
            for (DataSupportLoader l : mLoaders) {
                l.refresh(false);
            }
        }
    }

    @Override
    protected void dispatchLoaders() {
        super.dispatchLoaders();
        for (DataSupportLoader l : mLoaders) {
            l.dispatchLoad(true);
        }
    }

    @Override
    public boolean isLoading() {
        for (DataSupportLoader l : mLoaders) {
            if (l.isLoading()) {
                return true;
            }
        }
        return false;
    }

    protected void addLoader(DataSupportLoader loader) {
        mLoaders.add(loader);
    }

    @Override
    public void onLoadBegin() {
        FragmentActivity a = getActivity();
        if(a != null) {
            ((YinzMenuActivity) a).postShowSpinner();
        }
    }

    @Override
    public void onLoadComplete() {
        FragmentActivity a = getActivity();
        mPlayByPlayRecylerView.setEnabled(true);
        mButton1st.setEnabled(true);
        mButton2nd.setEnabled(true);
        mButton3rd.setEnabled(true);
        mButton4th.setEnabled(true);
        mButtonOT.setEnabled(mHasOvertime);
        mButtonOT2.setEnabled(mHasSecondOvertime);
        mAllButton.setEnabled(true);
        mButtonScores.setEnabled(true);
        relatedMediaButton.setVisibility(View.GONE);
        if(a != null) {
            ((YinzMenuActivity) a).postHideSpinner();
        }
    }

    /**
     * Looks in the full map whatever list is shown; returns null for an unknown id.
     */
    protected PlayRow getPlay(int playId) {
        return mAllPlaysMap.get(playId);
    }
}
