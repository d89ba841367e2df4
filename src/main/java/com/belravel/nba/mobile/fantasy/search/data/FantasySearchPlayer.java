package com.belravel.nba.mobile.fantasy.search.data;

import android.text.TextUtils;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.fantasy.tracker.data.FantasyPlayer;

/**
 * A player the fantasy search lists: a fantasy feed player with the line shown under his name
 * (position and team).
 */
public class FantasySearchPlayer extends FantasyPlayer {

	private static final long serialVersionUID = -1848212419011785364L;

	public final String description;

	public FantasySearchPlayer(Node node) {
		super(node);
		description = TextUtils.isEmpty(teamTricode) ? position : position + " - " + teamTricode;
	}

	/** True when the name contains the typed text, ignoring case; empty text matches everyone. */
	public boolean matches(String text) {
		return TextUtils.isEmpty(text) || (name != null && name.toLowerCase().contains(text.toLowerCase()));
	}
}
