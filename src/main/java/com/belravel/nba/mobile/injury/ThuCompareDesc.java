package com.belravel.nba.mobile.injury;

/**
 * Sorts players by their Thu practice participation, most practice first.
 */
public class ThuCompareDesc extends InjuryRowComparator {

    @Override
    protected int comparePlayers(InjuryPlayer a, InjuryPlayer b) {
        return -compareStatus(a.thu, b.thu);
    }
}
