package com.belravel.nba.mobile.roster.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One roster group: its heading and its players (PlayerStats nodes), each tagged with the group's
 * heading and position in the roster.
 */
public class SortRosterSection implements Serializable {

	private static final long serialVersionUID = 2770356404163620841L;

	private static final String ATTR_HEADING = "Heading";
	private static final String NODE_PLAYER = "PlayerStats";

	public final String heading;
	public final ArrayList<StatisticsPlayer> players = new ArrayList<>();

	public SortRosterSection(Node node, int sectionOrder) {
		heading = node.getAttributeWithName(ATTR_HEADING);
		for (Node player : node.getChildrenWithName(NODE_PLAYER)) {
			players.add(new StatisticsPlayer(player, heading, sectionOrder));
		}
	}
}
