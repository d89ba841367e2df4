/*
 * Builds the tab list only after the game's box score has been parsed. loadWithNode fills tabTypes
 * and tabTitles side by side and picks the starting tab. The pager adapter then maps each position
 * back to a type, and createTab turns that type into a page. The game id comes from the intent and
 * is read before the base class populates, since getLoadingId returns it.
 */
package com.belravel.nba.mobile.gamestats;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.fragment.BoxScoreTabFragment;
import com.belravel.nba.mobile.gamestats.fragment.NHLBoxScoreFragment;
import com.belravel.nba.mobile.gamestats.fragment.OverViewTabFragment;
import com.belravel.nba.mobile.gamestats.fragment.ShotTrackerFragment;
import com.belravel.nba.mobile.gamestats.icetracker.IceTrackerFragment;
import com.belravel.nba.mobile.gamestats.player.fragment.BoxPlayersFragment;
import com.belravel.nba.mobile.gamestats.plays.PlayByPlayFragment;
import com.belravel.nba.mobile.util.TabSegmentedLoadingActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The box score screen of a game: tabs for the overview, the box score, the players, the plays and
 * the shot (or, for hockey, ice) tracker. The game's box score is loaded first to title the
 * screen and to learn its state: a game not yet started only has the overview and box score.
 * The "selected type" extra names the tab to open on.
 */
public class GameStatsTabActivity extends TabSegmentedLoadingActivity {

    /**
     * Same key string as BoxScoreActivity.EXTRA_GAME_ID, so an intent carrying the id works for
     * either screen.
     */
    public static final String EXTRA_GAME_ID = "YinzMenuActivity id param";
    public static final String EXTRA_SELECTED_TYPE = "Game stats tab activity extra selected type";

    /**
     * A tab is found by looking its type up in tabTypes, so what matters is which types were
     * added, not their numeric values.
     */
    public static final int TYPE_OVERVIEW = 0;
    public static final int TYPE_PLAYERS = 3;
    public static final int TYPE_PLAYS = 4;
    public static final int TYPE_ICE_TRACKER = 5;
    public static final int TYPE_SHOT_TRACKER = 6;
    public static final int TYPE_BOX_SCORE = 7;

    private String gameId;
    private BoxScoreData boxScore;
    /**
     * Parallel lists: index i of tabTypes and of tabTitles describe the same tab.
     */
    private final List<Integer> tabTypes = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    @Override
    protected void populateViews() {
        // Read before super.populateViews so getLoadingId already has the id if the base class
        // starts loading there.
        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        super.populateViews();
    }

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
        // Once a box score has been parsed, no further load is required.
        return boxScore == null;
    }

    @Override
    protected void loadWithNode(Node node) {
        boxScore = new BoxScoreData(node, gameId);
        // Clearing first keeps a repeated load from appending a second set of tabs.
        synchronized (tabTypes) {
            tabTypes.clear();
            tabTitles.clear();
            boolean hockey = Config.isNHLApp() || Config.isAHLApp();
            addTab(TYPE_OVERVIEW, "Overview");
            addTab(TYPE_BOX_SCORE, "Box Score");
            // A preview game stops here with two tabs, Overview and Box Score.
            if (boxScore.box_state != BoxScoreData.BoxState.PREVIEW) {
                addTab(TYPE_PLAYERS, "Players");
                addTab(TYPE_PLAYS, getResources().getString(R.string.play_by_play));
                if (hockey) {
                    addTab(TYPE_ICE_TRACKER, "Ice Tracker");
                } else if (!Config.isNFLApp() && !Config.isCFLApp()) {
                    addTab(TYPE_SHOT_TRACKER, "Shot Tracker");
                }
            }
            int selectedType = getIntent().getIntExtra(EXTRA_SELECTED_TYPE, TYPE_OVERVIEW);
            // indexOf gives -1 for a type that was not added; for example, TYPE_PLAYS requested
            // for a preview game yields -1, and max turns it into 0, the Overview tab.
            startingPosition = Math.max(0, tabTypes.indexOf(selectedType));
        }
    }

    private void addTab(int type, String title) {
        tabTypes.add(type);
        tabTitles.add(title);
    }

    @Override
    protected void populateTitlebar() {
        // A title passed in is kept; otherwise it is built away-first from the tricodes, for
        // example "BOS @ NYK".
        if (TextUtils.isEmpty(mTitle) && boxScore != null) {
            mTitle = boxScore.awayTeam.triCode + " @ " + boxScore.homeTeam.triCode;
        }
        super.populateTitlebar();
    }

    @Override
    protected void populate() {
        // Rebuilt here so that the title picks up the box score once it has loaded.
        populateTitlebar();
        super.populate();
    }

    @Override
    protected boolean createsTabsFromWebCall() {
        return true;
    }

    @Override
    protected FragmentStatePagerAdapter getFragmentPagerAdapter() {
        return new GameStatsPagerAdapter(getSupportFragmentManager());
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gs_box;
    }

    /**
     * The page of a tab type for this game.
     */
    private Fragment createTab(int type) {
        switch (type) {
            case TYPE_BOX_SCORE:
                // Hockey apps get their own box score page for the same game id.
                return Config.isNHLApp() || Config.isAHLApp()
                        ? NHLBoxScoreFragment.newInstance(gameId)
                        : BoxScoreTabFragment.newInstance(gameId);
            case TYPE_PLAYERS:
                return BoxPlayersFragment.newInstance(gameId, null);
            case TYPE_PLAYS:
                // The plays tab is the only page given the parsed box score itself; every other
                // page gets just the game id.
                return PlayByPlayFragment.newInstance(boxScore);
            case TYPE_ICE_TRACKER:
                return IceTrackerFragment.newInstance(gameId);
            case TYPE_SHOT_TRACKER:
                return ShotTrackerFragment.newInstance(gameId);
            // Covers TYPE_OVERVIEW as well as any type not listed above.
            default:
                return OverViewTabFragment.newInstance(gameId, false);
        }
    }

    /**
     * Reads the tab lists each time it is asked, so position, count and title follow the most
     * recent load.
     */
    private class GameStatsPagerAdapter extends FragmentStatePagerAdapter {

        GameStatsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createTab(tabTypes.get(position));
        }

        @Override
        public int getCount() {
            return tabTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
