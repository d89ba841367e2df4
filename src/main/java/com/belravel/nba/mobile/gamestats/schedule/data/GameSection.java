package com.belravel.nba.mobile.gamestats.schedule.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A section of the schedule (a month, a round...): its heading and its games in feed order.
 */
public class GameSection extends ArrayList<ScheduleGameStats> {

    private static final long serialVersionUID = -2049146880962307316L;

    public String heading;

    public GameSection(Node node) {
        super(node.countChildrenWithName("Game"));
        heading = node.getAttributeWithName("Heading");
        if (heading.isEmpty()) {
            heading = node.getTextForChild("Heading");
        }
        for (Node gameNode : node.getChildrenWithName("Game")) {
            add(new ScheduleGameStats(gameNode));
        }
    }
}
