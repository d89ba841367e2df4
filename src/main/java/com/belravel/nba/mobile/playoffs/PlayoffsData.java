package com.belravel.nba.mobile.playoffs;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The playoff bracket: its rounds in order (Round nodes), each with its series (Series nodes):
 * the two teams, their seeds and series wins.
 */
public class PlayoffsData extends ArrayList<PlayoffsData.Round> implements Serializable {

	private static final long serialVersionUID = -1543264690913355004L;

	public final String title;

	public PlayoffsData(Node node) {
		title = node.getAttributeWithName("Title");
		for (Node round : node.getChildrenWithName("Round")) {
			add(new Round(round));
		}
	}

	/** One round of the bracket. */
	public static class Round extends ArrayList<Series> {

		private static final long serialVersionUID = 3471196208522925717L;

		public final String name;

		public Round(Node node) {
			name = node.getAttributeWithName("Name");
			for (Node series : node.getChildrenWithName("Series")) {
				add(new Series(series));
			}
		}
	}

	/** A series between two teams. */
	public static class Series implements Serializable {

		private static final long serialVersionUID = -4020542357733766512L;

		public final String id;
		public final String status;
		public final SeriesTeam top;
		public final SeriesTeam bottom;

		public Series(Node node) {
			id = node.getAttributeWithName("Id");
			status = node.getTextForChild("Status");
			ArrayList<Node> teams = new ArrayList<>(node.getChildrenWithName("Team"));
			top = new SeriesTeam(teams.size() > 0 ? teams.get(0) : new Node("Team"));
			bottom = new SeriesTeam(teams.size() > 1 ? teams.get(1) : new Node("Team"));
		}
	}

	/** One team of a series: tricode, seed and games won. */
	public static class SeriesTeam implements Serializable {

		private static final long serialVersionUID = 6169946287932409150L;

		public final String tricode;
		public final String seed;
		public final int wins;

		public SeriesTeam(Node node) {
			tricode = node.getAttributeWithName("TriCode");
			seed = node.getAttributeWithName("Seed");
			wins = node.getIntAttributeWithName("Wins", 0);
		}
	}
}
