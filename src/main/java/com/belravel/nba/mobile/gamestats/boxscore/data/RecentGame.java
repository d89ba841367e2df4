package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * An earlier meeting of the two teams, listed with a game's box score (a RecentGame node): when it
 * was played and how it ended.
 */
public class RecentGame implements Serializable {

	private static final long serialVersionUID = -6622531090546093781L;

	public final String id;
	public final String date;
	public final String homeTriCode;
	public final String awayTriCode;
	public final String homeScore;
	public final String awayScore;
	public final String result;

	public RecentGame(Node node) {
		id = node.getAttributeWithName("Id");
		date = node.getTextForChild("Date");
		Node home = node.getChildWithName("HomeTeam");
		Node away = node.getChildWithName("AwayTeam");
		homeTriCode = home.getAttributeWithName("TriCode");
		awayTriCode = away.getAttributeWithName("TriCode");
		homeScore = home.getAttributeWithName("Score");
		awayScore = away.getAttributeWithName("Score");
		result = node.getTextForChild("Result");
	}
}
