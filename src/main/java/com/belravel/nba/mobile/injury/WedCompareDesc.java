package com.belravel.nba.mobile.injury;

/**
 * Sorts players by their Wed practice participation, most practice first.
 */
public class WedCompareDesc extends InjuryRowComparator {

    @Override
    protected int comparePlayers(InjuryPlayer a, InjuryPlayer b) {
        return -compareStatus(a.wed, b.wed);
    }
}
