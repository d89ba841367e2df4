package com.belravel.nba.mobile.standings;

/**
 * The NRL ladder: the same single-table ladder screen as the AFL one, fed by the NRL standings.
 */
public class NrlStandingsActivity extends AflStandingsActivity {
}
