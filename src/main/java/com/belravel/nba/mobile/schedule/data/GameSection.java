package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A section of a team schedule (a month, a phase of the season...): its heading and its games in
 * feed order.
 */
public class GameSection extends ArrayList<ScheduleGame> {

	private static final long serialVersionUID = 7418863361924415236L;

	public final String heading;

	public GameSection(Node node) {
		String title = node.getAttributeWithName("Heading");
		heading = title.isEmpty() ? node.getTextForChild("Heading") : title;
		for (Node gameNode : node.getChildrenWithName("Game")) {
			add(new ScheduleGame(gameNode));
		}
	}
}
