package com.belravel.nba.mobile.depth.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One unit of the depth chart (offense, defense or special teams): its positions by id, and their
 * labels, laid out on the field grid by each position's row and column.
 */
public class Team implements Serializable {

	private static final long serialVersionUID = 6130987213372553002L;

	private final String name;
	public final LinkedHashMap<String, Position> positions = new LinkedHashMap<>();
	public final LinkedHashMap<String, String> labels = new LinkedHashMap<>();

	public Team(Node node) {
		name = node.getAttributeWithName("Name");
		for (Node positionNode : node.getChildrenWithName("Position")) {
			Position position = new Position(positionNode);
			positions.put(position.id, position);
			labels.put(position.id, position.name);
		}
	}

	public String name() {
		return name;
	}

	/** The field grid of position ids by row and column; cells without a position are null. */
	public String[][] getIds() {
		int rows = 0;
		int columns = 0;
		for (Position position : positions.values()) {
			rows = Math.max(rows, position.row + 1);
			columns = Math.max(columns, position.column + 1);
		}
		String[][] ids = new String[rows][columns];
		for (Position position : positions.values()) {
			if (position.row >= 0 && position.column >= 0) {
				ids[position.row][position.column] = position.id;
			}
		}
		return ids;
	}

	/** The label of the unit's position named like name (any case), or name itself. */
	public String getPositionLabel(String name) {
		for (Map.Entry<String, String> label : labels.entrySet()) {
			if (label.getValue().equalsIgnoreCase(name)) {
				return label.getValue();
			}
		}
		return name;
	}
}
