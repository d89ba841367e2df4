package com.belravel.nba.mobile.gamestats.player.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of a team's player box score (starters, bench...): its heading, its column headers
 * (the section's own stats row) and its players.
 */
public class GamePlayerSection extends StatsGroups implements Serializable {

    private static final long serialVersionUID = 1226473385640006214L;

    public final String heading;
    public final ArrayList<GamePlayerPlayer> players = new ArrayList<>();

    public GamePlayerSection(Node node) {
        super(node);
        heading = node.getAttributeWithName("Heading");
        for (Node playerNode : node.getChildWithName("Players").getChildrenWithName("Player")) {
            players.add(new GamePlayerPlayer(playerNode));
        }
    }
}
