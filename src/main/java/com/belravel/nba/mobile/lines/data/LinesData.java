package com.belravel.nba.mobile.lines.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.depth.data.Player;

import java.util.ArrayList;

/**
 * A hockey team's lines: forward lines (left wing, center, right wing), defense pairs (left,
 * right) and the goalies. Each unit carries the position labels its header shows.
 */
public class LinesData {

    public final ArrayList<ArrayList<Player>> forwards = new ArrayList<>();
    public final ArrayList<ArrayList<Player>> defense = new ArrayList<>();
    public final ArrayList<Player> goalies = new ArrayList<>();
    public final String[] forwardLabels;
    public final String[] defenseLabels;
    public final String[] goalieLabels;

    public LinesData(Node node) {
        forwardLabels = readUnit(node.getChildWithName("Forwards"), forwards);
        defenseLabels = readUnit(node.getChildWithName("Defense"), defense);
        Node goalieNode = node.getChildWithName("Goalies");
        goalieLabels = labels(goalieNode);
        if (goalieNode != null) {
            for (Node player : goalieNode.getChildrenWithName("Player")) {
                goalies.add(new Player(player));
            }
        }
    }

    /** Reads each Line of the unit, its players in order left, center, right. */
    private static String[] readUnit(Node unit, ArrayList<ArrayList<Player>> lines) {
        if (unit == null) {
            return labels(null);
        }
        for (Node line : unit.getChildrenWithName("Line")) {
            ArrayList<Player> players = new ArrayList<>();
            for (Node player : line.getChildrenWithName("Player")) {
                players.add(new Player(player));
            }
            lines.add(players);
        }
        return labels(unit);
    }

    /** The header labels left, center, right; missing ones are empty. */
    private static String[] labels(Node unit) {
        if (unit == null) {
            return new String[] {"", "", ""};
        }
        return new String[] {unit.getAttributeWithName("Left"), unit.getAttributeWithName("Center"),
                unit.getAttributeWithName("Right")};
    }
}
