package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A team's schedule: the team (Team node), the id of the game to open the list at (DefaultGameId)
 * and its games grouped in sections (GameSection nodes).
 */
public class ScheduleData extends ArrayList<GameSection> {

	private static final long serialVersionUID = -1021837441626374707L;

	private static final String NODE_SECTION = "GameSection";

	public final Team team;
	public final String defaultGameId;

	public ScheduleData(Node node) {
		team = new Team(node.getChildWithName("Team"));
		defaultGameId = node.getTextForChild("DefaultGameId");
		for (Node section : node.getChildrenWithName(NODE_SECTION)) {
			add(new GameSection(section));
		}
	}
}
