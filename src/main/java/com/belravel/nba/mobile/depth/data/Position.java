package com.belravel.nba.mobile.depth.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One position of a unit: its id, its label (e.g. "QB"), where it sits on the field (row and
 * column of the field grid) and its players in depth order.
 */
public class Position implements Serializable {

	private static final long serialVersionUID = -2840951447390366118L;

	public final String id;
	public final String name;
	public final int row;
	public final int column;
	public final ArrayList<Player> players = new ArrayList<>();

	public Position(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		row = node.getIntAttributeWithName("Row", 0);
		column = node.getIntAttributeWithName("Column", 0);
		for (Node player : node.getChildrenWithName("Player")) {
			players.add(new Player(player));
		}
	}
}
