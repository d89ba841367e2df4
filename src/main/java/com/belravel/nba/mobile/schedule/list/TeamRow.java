package com.belravel.nba.mobile.schedule.list;

import com.belravel.nba.mobile.schedule.data.Team;

/**
 * A row of the team picker of the schedule: one team.
 */
public class TeamRow {

	public final Team team;

	public TeamRow(Team team) {
		this.team = team;
	}
}
