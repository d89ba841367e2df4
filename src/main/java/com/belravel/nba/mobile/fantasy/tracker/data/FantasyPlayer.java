package com.belravel.nba.mobile.fantasy.tracker.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A player row of the fantasy feed (a PlayerStats node): who he is and his fantasy stats, in one
 * or more column groups.
 */
public class FantasyPlayer extends StatsGroups implements Serializable {

	private static final long serialVersionUID = 2305541238427412301L;

	public final String id;
	public final String name;
	public final String number;
	public final String position;
	public final String teamTricode;

	public FantasyPlayer(Node node) {
		super(node);
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		number = node.getAttributeWithName("Number");
		position = node.getAttributeWithName("Position");
		teamTricode = node.getAttributeWithName("TeamTricode");
	}

	/** Shows the next group of stat columns, back to the first after the last. */
	public void incrementColumn() {
		currentGroup = (currentGroup + 1) % groups.size();
	}
}
