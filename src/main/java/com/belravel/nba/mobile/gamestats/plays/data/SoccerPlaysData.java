/*
 * Parses every Play child of a match node into a SoccerPlay in feed order, presizing the list to
 * the number of those children.
 */
package com.belravel.nba.mobile.gamestats.plays.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A soccer match timeline: its events in feed order.
 */
public class SoccerPlaysData extends ArrayList<SoccerPlay> {

    private static final long serialVersionUID = 2201736516283117329L;

    public SoccerPlaysData(Node node) {
        super(node.countChildrenWithName("Play"));
        for (Node playNode : node.getChildrenWithName("Play")) {
            add(new SoccerPlay(playNode));
        }
    }
}
