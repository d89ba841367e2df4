/*
 * Loads three stat documents for one game (shot tracker, game flow and box score) through separate
 * DataSupportLoader instances, and parses each result into its own data object when it arrives.
 * initLoaders must run before dispatchLoaders, because dispatching uses the three loader fields
 * that initLoaders creates. Each callback sets its own loaded flag, and allLoaded combines the
 * three flags. refresh clears the flags and dispatches all three loads again.
 */
package com.belravel.nba.mobile.gamestats.basketball;

import android.app.Application;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobileapp.R;

public class BasketballStatsCardData extends GameStatsCardData {
    /**
     * Each loader gets a different type value, so the three requests are kept apart.
     */
    private int LOADING_TYPE_SHOTS = 1;
    private int LOADING_TYPE_FLOW = 2;
    private int LOADING_TYPE_BOX = 3;
    public GameFlowData gameFlowData;
    public ShotTrackerData shotTrackerData;
    private DataSupportLoader gameFlowLoader;
    private DataSupportLoader shotTrackerLoader;
    private DataSupportLoader boxScoreLoader;
    private boolean shotTrackerLoaded;
    private boolean gameLoaded;
    private boolean boxLoaded;

    public BasketballStatsCardData(String id, Application application, GameStatsCache.GameStatsListener listener) {
        super(id, application, listener, "NBA");
    }

    @Override
    protected void initLoaders() {
        // The three anonymous loaders differ only in the path resource they return. All of them
        // ask for this card's id, read through the outer instance, and take the inherited league
        // parameter and location reporting.
        shotTrackerLoader = new DataSupportLoader(LOADING_TYPE_SHOTS, application) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_TRACKER;
            }

            @Override
            protected String getLoadingId() {
                return BasketballStatsCardData.this.id;
            }
        };
        shotTrackerLoader.setLeagueParam(leagueParam);
        shotTrackerLoader.reportLocationParameters(true);

        gameFlowLoader = new DataSupportLoader(LOADING_TYPE_FLOW, application) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_FLOW;
            }

            @Override
            protected String getLoadingId() {
                return BasketballStatsCardData.this.id;
            }
        };
        gameFlowLoader.setLeagueParam(leagueParam);
        gameFlowLoader.reportLocationParameters(true);

        boxScoreLoader = new DataSupportLoader(LOADING_TYPE_BOX, application) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }

            @Override
            protected String getLoadingId() {
                return BasketballStatsCardData.this.id;
            }
        };
        boxScoreLoader.setLeagueParam(leagueParam);
        boxScoreLoader.reportLocationParameters(true);

    }

    @Override
    protected void dispatchLoaders() {
        // The three loads are dispatched back to back without waiting, so their callbacks can run
        // in any order. That is why each callback stores its data and sets its flag before it
        // checks allLoaded. The JSON and populate callbacks are empty, so only Node (XML) results
        // are handled.
        shotTrackerLoader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
            @Override
            public void loadCallback(Node document) {
                shotTrackerData = new ShotTrackerData(document, id);
                shotTrackerLoaded = true;
                // The listener fires only when this load finishes last. For example, if box score
                // and flow are already done, the shot tracker arrival here triggers the
                // notification.
                if(allLoaded()) {
                    listener.onGameStatsLoaded(id, BasketballStatsCardData.this);
                }
            }
            @Override
            public void loadJSONCallback(String document) {}

            @Override
            public void populateCallback() {}
        }, false);
        gameFlowLoader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
            @Override
            public void loadCallback(Node document) {
                gameFlowData = new GameFlowData(document);
                gameLoaded = true;
                if(allLoaded()) {
                    listener.onGameStatsLoaded(id, BasketballStatsCardData.this);
                }
            }
            @Override
            public void loadJSONCallback(String document) {}

            @Override
            public void populateCallback() {}
        }, false);
        boxScoreLoader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {
            @Override
            public void loadCallback(Node document) {
                // This callback calls the listener right after storing the box score, without the
                // allLoaded check that the shot and flow callbacks use.
                boxScoreData = new BoxScoreData(document, id);
                boxLoaded = true;
                listener.onGameStatsLoaded(id, BasketballStatsCardData.this);
            }
            @Override
            public void loadJSONCallback(String document) {}

            @Override
            public void populateCallback() {}
        }, false);
    }

    /**
     * Returns true only once all three callbacks have run since construction or since the last
     * refresh.
     */
    public boolean allLoaded() {
        return (boxLoaded && gameLoaded && shotTrackerLoaded);
    }

    /**
     * The flags are cleared before dispatching, so allLoaded cannot return true from the previous
     * round while new loads are pending. The old data objects stay in place until each callback
     * replaces them.
     */
    public void refresh() {
        boxLoaded = false;
        gameLoaded = false;
        shotTrackerLoaded = false;
        dispatchLoaders();
    }
}
