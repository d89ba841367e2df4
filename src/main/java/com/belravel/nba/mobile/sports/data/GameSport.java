package com.belravel.nba.mobile.sports.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.stats.data.StatsMedals;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sport of a multi-sport games event: its name, thumbnail, the team's medal counts (Medals) and
 * the medallists (Medalists/Medalist nodes).
 */
public class GameSport implements Serializable {

	private static final long serialVersionUID = 6627719271540358519L;

	public final String sportsId;
	public final String name;
	public final String sportThumbnailUrl;
	public final transient StatsMedals medals;
	public final Medalists medalists;

	public GameSport(Node node) {
		sportsId = node.getAttributeWithName("Id");
		name = node.getTextForChild("Name");
		sportThumbnailUrl = node.getTextForChild("ThumbnailUrl");
		medals = new StatsMedals(node.getChildWithName("Medals"));
		medalists = new Medalists(node.getChildWithName("Medalists"));
	}

	/** The medallists of the sport, in feed order. */
	public static class Medalists implements Serializable {

		private static final long serialVersionUID = -1418245045924052446L;

		public final ArrayList<Medalist> medalists = new ArrayList<>();

		public Medalists(Node node) {
			for (Node medalist : node.getChildrenWithName("Medalist")) {
				medalists.add(new Medalist(medalist));
			}
		}
	}

	/** One medal: who won it, in which event, and which medal (gold, silver or bronze). */
	public static class Medalist implements Serializable {

		private static final long serialVersionUID = 2817312780470226040L;

		public final String participantName;
		public final String eventname;
		public final String medal;
		public final String olympicGames;

		public Medalist(Node node) {
			participantName = node.getTextForChild("ParticipantName");
			eventname = node.getTextForChild("EventName");
			medal = node.getTextForChild("Medal");
			olympicGames = node.getTextForChild("OlympicGames");
		}
	}
}
