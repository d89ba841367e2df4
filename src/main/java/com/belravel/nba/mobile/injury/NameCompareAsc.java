package com.belravel.nba.mobile.injury;

/**
 * Sorts players by name, A to Z.
 */
public class NameCompareAsc extends InjuryRowComparator {

    @Override
    protected int comparePlayers(InjuryPlayer a, InjuryPlayer b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
