package com.belravel.nba.mobile.gamestats.drive.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The drive chart of a football game: both teams and the drives of each quarter (Quarter nodes).
 */
public class DriveStatsData implements Serializable {

	private static final long serialVersionUID = -4937432066052452861L;

	public final String gameId;
	public final DriveTeam homeTeam;
	public final DriveTeam awayTeam;
	public final ArrayList<Quarter> quarters = new ArrayList<>();

	public DriveStatsData(Node node, String gameId) {
		this.gameId = gameId;
		homeTeam = new DriveTeam(node.getChildWithName("HomeTeam"));
		awayTeam = new DriveTeam(node.getChildWithName("AwayTeam"));
		for (Node quarter : node.getChildWithName("Quarters").getChildrenWithName("Quarter")) {
			quarters.add(new Quarter(quarter));
		}
	}

	/** One of the two teams of the game. */
	public static class DriveTeam implements Serializable {

		private static final long serialVersionUID = 1850937733516150937L;

		public final String tricode;
		public final String name;
		public final String score;

		public DriveTeam(Node node) {
			tricode = node.getAttributeWithName("TriCode");
			name = node.getAttributeWithName("Name");
			score = node.getAttributeWithName("Score");
		}
	}
}
