package com.belravel.nba.mobile.fantasy.tracker.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A position group of the fantasy feed (a Group node): its heading, its column headers and its
 * players.
 */
public class FantasyTeamSection extends StatsGroups implements Serializable {

	private static final long serialVersionUID = -7409166372212581190L;

	public final String heading;
	public final ArrayList<FantasyPlayer> players = new ArrayList<>();

	public FantasyTeamSection(Node node) {
		super(node);
		heading = node.getAttributeWithName("Heading");
		for (Node player : node.getChildrenWithName("PlayerStats")) {
			players.add(newPlayer(player));
		}
	}

	protected FantasyPlayer newPlayer(Node node) {
		return new FantasyPlayer(node);
	}

	/** Shows the next group of column headers, back to the first after the last. */
	public void incrementColumn() {
		currentGroup = (currentGroup + 1) % groups.size();
	}

	/** The Group children of a node, in feed order. */
	public static ArrayList<FantasyTeamSection> sectionsOf(Node node) {
		ArrayList<FantasyTeamSection> sections = new ArrayList<>();
		for (Node group : node.getChildrenWithName("Group")) {
			sections.add(new FantasyTeamSection(group));
		}
		return sections;
	}
}
