package com.belravel.nba.mobile.gamestats.shottracker.data;

/**
 * A court region's shooting for the selected quarters: "makes/attempts", the percentage text and
 * its value.
 */
public class ShotRegion {

    public final String line1;
    public final String line2;
    public final float percentage;

    public ShotRegion(String line1, String line2, float percentage) {
        this.line1 = line1;
        this.line2 = line2;
        this.percentage = percentage;
    }
}
