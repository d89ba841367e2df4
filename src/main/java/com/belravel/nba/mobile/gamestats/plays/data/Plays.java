package com.belravel.nba.mobile.gamestats.plays.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The plays of one period (a Period node), in feed order.
 */
public class Plays extends ArrayList<Play> {

    private static final long serialVersionUID = 6190883398468155722L;

    public String name;
    /**
     * The largest play time of the period, for views that lay the period out minute by minute.
     */
    public int lastPlayTime;

    public Plays(Node node) {
        super(node.countChildrenWithName("Play"));
        name = node.getAttributeWithName("Name");
        for (Node playNode : node.getChildrenWithName("Play")) {
            Play play = new Play(playNode);
            add(play);
            try {
                lastPlayTime = Math.max(lastPlayTime, Integer.parseInt(play.time.trim()));
            } catch (NumberFormatException e) {
                // clock times such as "11:32" give no minute mark
            }
        }
        lastPlayTime = Math.max(lastPlayTime, node.getIntAttributeWithName("LastPlayTime", 0));
    }
}
