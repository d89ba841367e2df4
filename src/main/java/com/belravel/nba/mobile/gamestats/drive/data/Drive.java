package com.belravel.nba.mobile.gamestats.drive.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.drive.play.Play;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One drive: the team with the ball (tricode), where it started, its yards, duration and result,
 * the score after it, how it ended (graphic) and its plays.
 */
public class Drive implements Serializable {

	private static final long serialVersionUID = -2219232457612358302L;

	public final String id;
	public final String team;
	public final String from;
	public final String yards;
	public final String duration;
	public final String resultLong;
	public final TeamScore homeTeam;
	public final TeamScore awayTeam;
	public final Graphic graphic;
	public final ArrayList<Play> plays = new ArrayList<>();

	public Drive(Node node) {
		id = node.getAttributeWithName("Id");
		team = node.getAttributeWithName("Team");
		from = node.getAttributeWithName("From");
		yards = node.getAttributeWithName("Yards");
		duration = node.getAttributeWithName("Duration");
		resultLong = node.getAttributeWithName("ResultLong");
		homeTeam = new TeamScore(node.getChildWithName("HomeTeam"));
		awayTeam = new TeamScore(node.getChildWithName("AwayTeam"));
		graphic = new Graphic(node.getChildWithName("Graphic"));
		int index = 0;
		for (Node play : node.getChildWithName("Plays").getChildrenWithName("Play")) {
			plays.add(new Play(play, index++));
		}
	}

	/** A team's score after the drive. */
	public static class TeamScore implements Serializable {

		private static final long serialVersionUID = 5230373800964390102L;

		public final String Score;

		public TeamScore(Node node) {
			Score = node.getAttributeWithName("Score");
		}
	}
}
