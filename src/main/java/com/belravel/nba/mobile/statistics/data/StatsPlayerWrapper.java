package com.belravel.nba.mobile.statistics.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries a list of players through a Bundle (putSerializable) as one object.
 */
public class StatsPlayerWrapper implements Serializable {

	private static final long serialVersionUID = 3328164917071829413L;

	public final ArrayList<StatisticsPlayer> statisticsPlayers;

	public StatsPlayerWrapper(ArrayList<StatisticsPlayer> statisticsPlayers) {
		this.statisticsPlayers = statisticsPlayers;
	}
}
