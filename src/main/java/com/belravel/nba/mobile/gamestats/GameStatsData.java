package com.belravel.nba.mobile.gamestats;

import java.io.Serializable;

/**
 * Base of the per-game stats documents (box score and the like): each is keyed by the id of the
 * game it was loaded for.
 */
public abstract class GameStatsData implements Serializable {

    private static final long serialVersionUID = 1904722201185437711L;

    public String gameId;

    protected GameStatsData(String setId) {
        this.gameId = setId;
    }
}
