package com.belravel.nba.mobile.statistics.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One Group of a statistics or roster table: its heading, its column headers (the group's own
 * stats) and one row per player (PlayerStats nodes).
 */
public class StatisticsSection extends StatsGroups implements Serializable {

	private static final long serialVersionUID = 5167930236373512274L;

	private static final String ATTR_HEADING = "Heading";
	private static final String NODE_PLAYER = "PlayerStats";

	public final String heading;
	public final ArrayList<StatisticsPlayer> players = new ArrayList<>();

	public StatisticsSection(Node node, int sectionOrder) {
		super(node);
		heading = node.getAttributeWithName(ATTR_HEADING);
		for (Node player : node.getChildrenWithName(NODE_PLAYER)) {
			players.add(new StatisticsPlayer(player, heading, sectionOrder));
		}
	}

	/** Reads every Group child of the node as a section, in feed order. */
	public static ArrayList<StatisticsSection> sectionsOf(Node node) {
		ArrayList<StatisticsSection> sections = new ArrayList<>();
		int order = 0;
		for (Node group : node.getChildrenWithName("Group")) {
			sections.add(new StatisticsSection(group, order));
			order++;
		}
		return sections;
	}
}
