package com.belravel.nba.mobile.gamestats.gameflow;

import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;

/**
 * Told by the GameFlowCoordinator whenever its data or its selected point changes.
 */
public abstract class GameFlowListener {

    /**
     * @param activePoint the selected point, or null when following the latest one
     */
    public abstract void populate(GameFlowData data, Point activePoint);
}
