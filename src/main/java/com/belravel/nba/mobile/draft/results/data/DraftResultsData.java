package com.belravel.nba.mobile.draft.results.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The draft results: every pick in draft order (Pick nodes under Picks), the teams, positions and
 * colleges found among them (for the filters), and the team and round the list opens on.
 */
public class DraftResultsData extends ArrayList<Pick> implements Serializable {

	private static final long serialVersionUID = -350240108126395512L;

	public final HashSet<String> teamSet = new HashSet<>();
	public final HashSet<String> posSet = new HashSet<>();
	public final HashSet<String> collegeSet = new HashSet<>();
	public final String defaultTeam;
	public final String defaultRound;

	public DraftResultsData(Node node) {
		Node picks = node.hasChildWithName("Picks") ? node.getChildWithName("Picks") : node;
		defaultTeam = picks.getAttributeWithName("DefaultTeam");
		defaultRound = picks.getAttributeWithName("DefaultRound");
		for (Node pickNode : picks.getChildrenWithName("Pick")) {
			Pick pick = new Pick(pickNode);
			add(pick);
			addIfSet(teamSet, pick.tricode);
			addIfSet(posSet, pick.position);
			addIfSet(collegeSet, pick.college);
		}
	}

	private static void addIfSet(HashSet<String> set, String value) {
		if (value != null && !value.isEmpty()) {
			set.add(value);
		}
	}
}
