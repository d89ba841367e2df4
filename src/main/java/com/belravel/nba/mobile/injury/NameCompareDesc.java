package com.belravel.nba.mobile.injury;

/**
 * Sorts players by name, Z to A.
 */
public class NameCompareDesc extends InjuryRowComparator {

    @Override
    protected int comparePlayers(InjuryPlayer a, InjuryPlayer b) {
        return -a.name.compareToIgnoreCase(b.name);
    }
}
