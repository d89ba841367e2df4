package com.belravel.nba.mobile.scores.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The scores card feed: games grouped by day (Day nodes, in feed order) and the id of the game to
 * open at (DefaultGameId).
 */
public class ScoresData extends ArrayList<ScoresData.Day> {

	private static final long serialVersionUID = 2046312383566930170L;

	public final String defaultGameId;

	public ScoresData(Node node) {
		defaultGameId = node.getTextForChild("DefaultGameId");
		for (Node day : node.getChildrenWithName("Day")) {
			add(new Day(day));
		}
	}

	/** One day: its name ("Today", "Sun, Mar 3"...) and its games. */
	public static class Day extends ArrayList<Game> {

		private static final long serialVersionUID = -5412269460286622318L;

		public final String name;

		public Day(Node node) {
			name = node.getAttributeWithName("Name");
			for (Node game : node.getChildrenWithName("Game")) {
				add(new Game(game));
			}
		}
	}
}
