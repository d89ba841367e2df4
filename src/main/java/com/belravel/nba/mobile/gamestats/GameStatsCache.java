/*
 * Shares one stats holder per game id among every listener for that game and fans each loaded
 * result out to them. Registering adds the listener under the id and, when no holder is stored
 * yet, builds one whose loaders start in its constructor. Every holder reports back through
 * dispatcher, which stores the holder and then calls a copy of that id's listeners. Both maps are
 * guarded by the instance lock, while holder construction and listener calls run outside it.
 */
package com.belravel.nba.mobile.gamestats;

import android.app.Application;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.nba.mobile.gamestats.basketball.BasketballStatsCardData;
import com.belravel.nba.mobile.gamestats.hockey.HockeyStatsCardData;
import com.belravel.nba.mobile.gamestats.leaders.TeamLeadersData;
import com.belravel.nba.mobile.util.config.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one GameStatsCardData per game id, so cards showing the same game share one set of
 * loads, and hands each registered listener the data once it has loaded.
 */
public class GameStatsCache {

    public interface GameStatsListener {
        void onGameStatsLoaded(String id, GameStatsCardData gameStatsCardData);
    }

    public interface TeamLeadersListener {
        void onTeamLeadersLoaded(String id, TeamLeadersData teamLeadersData);
    }

    /**
     * Guarded by the instance lock, as is gameStatsListeners.
     */
    private final HashMap<String, GameStatsCardData> gameStats = new HashMap<>();
    private final HashMap<String, List<GameStatsListener>> gameStatsListeners = new HashMap<>();

    /**
     * The one listener handed to every holder. The listener list is copied inside the lock so that
     * a listener unregistering during these callbacks cannot change the list being iterated.
     */
    private final GameStatsListener dispatcher = new GameStatsListener() {
        @Override
        public void onGameStatsLoaded(String id, GameStatsCardData gameStatsCardData) {
            List<GameStatsListener> listeners;
            synchronized (GameStatsCache.this) {
                gameStats.put(id, gameStatsCardData);
                listeners = new ArrayList<>(gameStatsListenersFor(id));
            }
            for (GameStatsListener listener : listeners) {
                listener.onGameStatsLoaded(id, gameStatsCardData);
            }
        }
    };

    /**
     * Adds the listener for the game; the game's stats start loading on the first registration,
     * and a listener registering after they have loaded is told at once.
     */
    public void registerForGameStatsCallback(String id, GameStatsListener listener) {
        GameStatsCardData data;
        synchronized (this) {
            gameStatsListenersFor(id).add(listener);
            data = gameStats.get(id);
        }
        // The holder is built outside the lock because its constructor starts loading. The
        // containsKey check keeps any holder that another thread, or dispatcher itself, stored in
        // the meantime rather than replacing it.
        if (data == null) {
            data = create(id, BaseApplication.getInstance());
            synchronized (this) {
                if (!gameStats.containsKey(id)) {
                    gameStats.put(id, data);
                }
            }
        } else if (data.allLoaded()) {
            listener.onGameStatsLoaded(id, data);
        }
    }

    public synchronized void unregisterForGameStatsCallback(String id, GameStatsListener listener) {
        gameStatsListenersFor(id).remove(listener);
    }

    /**
     * Reloads every game whose stats are held.
     */
    public void refresh() {
        List<GameStatsCardData> all;
        synchronized (this) {
            all = new ArrayList<>(gameStats.values());
        }
        for (GameStatsCardData data : all) {
            data.refresh();
        }
    }

    /**
     * Callers must hold the lock. An empty list is created and stored on first use, so this never
     * returns null, even for an unknown id.
     */
    private List<GameStatsListener> gameStatsListenersFor(String id) {
        List<GameStatsListener> listeners = gameStatsListeners.get(id);
        if (listeners == null) {
            listeners = new ArrayList<>();
            gameStatsListeners.put(id, listeners);
        }
        return listeners;
    }

    /**
     * NHL and AHL apps share the hockey holder and differ only in the league string passed to it;
     * every other app gets the basketball holder.
     */
    private GameStatsCardData create(String id, Application application) {
        if (Config.isNHLApp()) {
            return new HockeyStatsCardData(id, application, dispatcher, "NHL");
        }
        if (Config.isAHLApp()) {
            return new HockeyStatsCardData(id, application, dispatcher, "AHL");
        }
        return new BasketballStatsCardData(id, application, dispatcher);
    }
}
