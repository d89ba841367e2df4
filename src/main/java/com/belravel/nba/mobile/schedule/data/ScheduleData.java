package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A team's schedule: the team (Team node) and its games grouped in sections (Section nodes). A
 * feed without sections has its games directly under the root; they form one section.
 */
public class ScheduleData extends ArrayList<GameSection> {

	private static final long serialVersionUID = -1021837441626374707L;

	public final Team team;

	public ScheduleData(Node node) {
		team = new Team(node.getChildWithName("Team"));
		if (node.hasChildWithName("Section")) {
			for (Node section : node.getChildrenWithName("Section")) {
				add(new GameSection(section));
			}
		} else if (node.hasChildWithName("Game")) {
			add(new GameSection(node));
		}
	}
}
