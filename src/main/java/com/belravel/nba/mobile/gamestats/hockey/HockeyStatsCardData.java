/*
 * Loads one box score for a hockey game and tells a listener when it is ready. initLoaders builds
 * a single loader keyed by this card's id and league parameter. dispatchLoaders starts that
 * loader, and its callback stores the parsed BoxScoreData and sets boxLoaded. allLoaded is true
 * only while boxLoaded is set, so the callback then notifies the listener. refresh clears the flag
 * before reloading, so allLoaded reports false until the new response arrives.
 */
package com.belravel.nba.mobile.gamestats.hockey;

import android.app.Application;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobileapp.R;

public class HockeyStatsCardData extends GameStatsCardData {

    private boolean boxLoaded;

    private int LOADING_TYPE_BOX = 1;

    private DataSupportLoader boxScoreLoader;

    public HockeyStatsCardData(String id, Application application, GameStatsCache.GameStatsListener listener, String league) {

        // A null league falls back to "NHL" before it reaches the superclass.
        super(id, application, listener, league == null? "NHL": league);

    }

    @Override
    protected void initLoaders() {

        boxScoreLoader = new DataSupportLoader(LOADING_TYPE_BOX, application) {
            @Override
            protected int getLoadingPath() {
                return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
            }

            @Override
            protected String getLoadingId() {
                return HockeyStatsCardData.this.id;
            }
        };
        boxScoreLoader.setLeagueParam(leagueParam);

    }

    @Override
    protected void dispatchLoaders() {

        // Only loadCallback does work here; the JSON and populate callbacks are left empty.
        boxScoreLoader.dispatchLoad(new DataSupportLoader.LoadFunctionWrapper() {

            @Override
            public void loadCallback(Node response) {
                // Because boxLoaded is the only flag allLoaded checks, the listener fires on every
                // box score response, including each one after refresh.
                boxScoreData = new BoxScoreData(response, id);
                boxLoaded = true;

                if (allLoaded()){
                    listener.onGameStatsLoaded(id, HockeyStatsCardData.this);
                }
            }

            @Override
            public void loadJSONCallback(String responseJSON) {

            }

            @Override
            public void populateCallback() {

            }
        }, false);

    }

    @Override
    public boolean allLoaded() {

        return boxLoaded;

    }

    @Override
    public void refresh() {

        boxLoaded = false;
        dispatchLoaders();

    }

}
