package com.belravel.nba.mobile.gamestats;

import android.app.Application;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

/**
 * The stats of one game shown on the home cards. A subclass sets up its loaders and starts them
 * as soon as it is built, then reports to the listener as its feeds arrive.
 */
public abstract class GameStatsCardData {

    public final String id;
    protected final Application application;
    protected final GameStatsCache.GameStatsListener listener;
    protected final String leagueParam;
    public BoxScoreData boxScoreData;

    protected GameStatsCardData(String id, Application application, GameStatsCache.GameStatsListener listener, String league) {
        this.id = id;
        this.application = application;
        this.listener = listener;
        this.leagueParam = league;
        initLoaders();
        dispatchLoaders();
    }

    protected abstract void initLoaders();

    protected abstract void dispatchLoaders();

    public abstract boolean allLoaded();

    public abstract void refresh();
}
