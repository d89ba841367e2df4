package com.belravel.nba.mobile.injury;

/**
 * Sorts players by their Fri practice participation, fewest practice first.
 */
public class FriCompareAsc extends InjuryRowComparator {

    @Override
    protected int comparePlayers(InjuryPlayer a, InjuryPlayer b) {
        return compareStatus(a.fri, b.fri);
    }
}
