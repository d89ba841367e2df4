/*
 * Parses one region's makes and attempts per quarter and serves them through getQuarter.
 */
package com.belravel.nba.mobile.gamestats.shottracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.EnumMap;

/**
 * Makes and attempts from one court region, per quarter.
 */
public class ShotBreakdown implements Serializable {

    private static final long serialVersionUID = 7510640637331745223L;

    private final EnumMap<ShotTrackerShot.Quarter, int[]> quarters = new EnumMap<>(ShotTrackerShot.Quarter.class);

    public ShotBreakdown(Node node) {
        // Counts are added, not overwritten, so nodes that map to the same quarter merge: periods
        // "5" (2/4) and "6" (1/3) both become OT, giving {3, 7}. A missing Makes or Attempts
        // counts as 0.
        for (Node quarterNode : node.getChildrenWithName("Quarter")) {
            ShotTrackerShot.Quarter quarter = ShotTrackerShot.Quarter.fromString(quarterNode.getAttributeWithName("Period"));
            int[] counts = getQuarter(quarter);
            counts[0] += quarterNode.getIntAttributeWithName("Makes", 0);
            counts[1] += quarterNode.getIntAttributeWithName("Attempts", 0);
            quarters.put(quarter, counts);
        }
    }

    /**
     * {makes, attempts} in the quarter; zeros when none were taken.
     */
    public int[] getQuarter(ShotTrackerShot.Quarter quarter) {
        // When present, the stored array itself is returned, so changing it changes the breakdown.
        int[] counts = quarters.get(quarter);
        return counts != null ? counts : new int[]{0, 0};
    }
}
