package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One Stats section of a box score: its title and the head-to-head stats it lists.
 */
public class BoxScoreStatList implements Serializable {

    private static final long serialVersionUID = 5236614128411546721L;

    public String title;
    public ArrayList<BoxScoreStat> stats;

    public BoxScoreStatList(Node node) {
        title = node.getAttributeWithName("Title");
        stats = new ArrayList<>(node.countChildrenWithName("Stat"));
        for (Node statNode : node.getChildrenWithName("Stat")) {
            stats.add(new BoxScoreStat(statNode));
        }
    }
}
