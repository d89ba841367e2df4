package com.belravel.nba.mobile.statistics.list;

import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;

/**
 * A row of the statistics list: a section's sortable header, one of its players, or the team
 * row. The player row also knows its section.
 */
public class StatisticsRow {

	public enum Type { PlayerHeader, Player, Team }

	public final Type type;
	public final StatisticsSection section;
	public final StatisticsPlayer player;

	public StatisticsRow(StatisticsSection section) {
		this(Type.PlayerHeader, section, null);
	}

	public StatisticsRow(StatisticsSection section, StatisticsPlayer player) {
		this(Type.Player, section, player);
	}

	private StatisticsRow(Type type, StatisticsSection section, StatisticsPlayer player) {
		this.type = type;
		this.section = section;
		this.player = player;
	}

	/** The team row of a section. */
	public static StatisticsRow team(StatisticsSection section) {
		return new StatisticsRow(Type.Team, section, null);
	}
}
