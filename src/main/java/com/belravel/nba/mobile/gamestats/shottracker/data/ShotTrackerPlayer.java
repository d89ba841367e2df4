/*
 * Holds one player's bio attributes and four ShotBreakdowns (free throws, paint, twos, threes)
 * parsed from a Player node, plus three display strings for the stat table. The breakdowns are
 * fixed once parsed. The strings are the only state that changes; setStatsForFilters replaces them
 * together, and ShotTrackerTable reads them.
 */
package com.belravel.nba.mobile.gamestats.shottracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A player of the shot tracker: his bio and his shooting by region. The table texts for the
 * current filters are set through setStatsForFilters.
 */
public class ShotTrackerPlayer implements Serializable {

    private static final long serialVersionUID = 6412097180617813585L;

    public final String id;
    public final String name;
    public final String number;
    public final String position;
    public final String height;
    public final String weight;
    public final String experience;
    public final String college;
    public final String imageUrl;
    public final ShotBreakdown freeThrowBreakdown;
    public final ShotBreakdown paintBreakdown;
    public final ShotBreakdown twoBreakdown;
    public final ShotBreakdown threeBreakdown;

    /**
     * These start empty, so the table shows blank cells until setStatsForFilters has run for the
     * current filters.
     */
    public String freeThrowStat = "";
    public String twoStat = "";
    public String threeStat = "";

    public ShotTrackerPlayer(Node node) {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        number = node.getAttributeWithName("Number");
        position = node.getAttributeWithName("Position");
        height = node.getAttributeWithName("Height");
        weight = node.getAttributeWithName("Weight");
        experience = node.getAttributeWithName("Experience");
        college = node.getAttributeWithName("College");
        imageUrl = node.getAttributeWithName("ImageUrl");
        // Each region's breakdown comes from its own child node, but the table rows show only the
        // free throw, two and three texts.
        freeThrowBreakdown = new ShotBreakdown(node.getChildWithName("FreeThrows"));
        paintBreakdown = new ShotBreakdown(node.getChildWithName("Paint"));
        twoBreakdown = new ShotBreakdown(node.getChildWithName("TwoPoint"));
        threeBreakdown = new ShotBreakdown(node.getChildWithName("ThreePoint"));
    }

    /**
     * Sets all three texts at once, in free throws, twos, threes order; the breakdowns are left
     * untouched.
     */
    public void setStatsForFilters(String freeThrows, String twos, String threes) {
        freeThrowStat = freeThrows;
        twoStat = twos;
        threeStat = threes;
    }
}
