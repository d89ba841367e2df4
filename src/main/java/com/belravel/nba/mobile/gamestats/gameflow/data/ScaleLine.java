package com.belravel.nba.mobile.gamestats.gameflow.data;

/**
 * A horizontal guide of the game flow chart: its offset from the baseline and the lead it marks.
 */
public class ScaleLine {

    public final float y;
    public final String label;

    public ScaleLine(float y, String label) {
        this.y = y;
        this.label = label;
    }
}
