package com.belravel.nba.mobile.injury;

import java.util.Comparator;

/**
 * Orders injury rows for sorting a team's list: the team header first, then the "no injuries"
 * line, then the players by the subclass's key; the updated line goes last.
 */
abstract class InjuryRowComparator implements Comparator<InjuryRow> {

    @Override
    public int compare(InjuryRow a, InjuryRow b) {
        if (a.type != InjuryRow.Type.PLAYER || b.type != InjuryRow.Type.PLAYER) {
            return Integer.compare(rank(a.type), rank(b.type));
        }
        return comparePlayers(a.player, b.player);
    }

    private static int rank(InjuryRow.Type type) {
        switch (type) {
            case HEADER: return 0;
            case NO_PLAYERS: return 1;
            case PLAYER: return 2;
            default: return 3;
        }
    }

    protected abstract int comparePlayers(InjuryPlayer a, InjuryPlayer b);

    /**
     * Fewest practice first: none, limited, full, then not reported.
     */
    static int compareStatus(InjuryPlayer.PracticeStatus a, InjuryPlayer.PracticeStatus b) {
        return Integer.compare(a.ordinal(), b.ordinal());
    }
}
