package com.belravel.nba.mobile.injury;

/**
 * Sorts players by their Wed practice participation, fewest practice first.
 */
public class WedCompareAsc extends InjuryRowComparator {

    @Override
    protected int comparePlayers(InjuryPlayer a, InjuryPlayer b) {
        return compareStatus(a.wed, b.wed);
    }
}
