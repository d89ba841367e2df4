package com.belravel.nba.mobile.fantasy.search;

import com.belravel.nba.mobile.fantasy.search.data.FantasySearchData;
import com.belravel.nba.mobile.fantasy.search.data.FantasySearchPlayer;

/** Told by the fantasy search of its loaded players and of the one the user picks. */
public interface FantasySearchListener {

	void onPlayerSelected(FantasySearchPlayer player);

	void onSearchDataLoaded(FantasySearchData data);
}
