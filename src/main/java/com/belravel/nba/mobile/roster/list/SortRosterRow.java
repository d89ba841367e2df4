package com.belravel.nba.mobile.roster.list;

import com.belravel.nba.mobile.roster.coaches.Coach;
import com.belravel.nba.mobile.roster.data.SortRosterSection;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;

/**
 * One row of the sortable roster list: a player, a coach, a group heading or the sort header of
 * a section. Only the field that matches the type is set.
 */
public class SortRosterRow {

	public enum Type {
		Player, Coach, Group, SortHeader
	}

	public final Type type;
	public final StatisticsPlayer player;
	public final Coach coach;
	public final String group_header;
	public final SortRosterSection section;

	private SortRosterRow(Type type, StatisticsPlayer player, Coach coach, String groupHeader, SortRosterSection section) {
		this.type = type;
		this.player = player;
		this.coach = coach;
		this.group_header = groupHeader;
		this.section = section;
	}

	public SortRosterRow(StatisticsPlayer player) {
		this(Type.Player, player, null, null, null);
	}

	public SortRosterRow(Coach coach) {
		this(Type.Coach, null, coach, null, null);
	}

	public SortRosterRow(String groupHeader) {
		this(Type.Group, null, null, groupHeader, null);
	}

	public SortRosterRow(SortRosterSection section) {
		this(Type.SortHeader, null, null, null, section);
	}
}
