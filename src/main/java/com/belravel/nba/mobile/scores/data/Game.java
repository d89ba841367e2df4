package com.belravel.nba.mobile.scores.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;

/**
 * A game of the scores card feed: a scores game that also knows the heading of its day and
 * whether it is the game the card opens at.
 */
public class Game extends ScoresGame {

	private static final long serialVersionUID = -8873620669860003442L;

	public String dayHeading = "";
	public boolean isDefault;

	public Game(Node node) {
		super(node);
	}
}
