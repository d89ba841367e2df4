package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The plays of one period (a ScoringPeriod or PenaltyPeriod node) in feed order, with the headings
 * shown above them.
 */
public class BoxScoreScoringPeriod extends ArrayList<BoxScoreScoringPlay> {

    private static final long serialVersionUID = -1780650208624539409L;

    public String heading;
    public String mainHeading;
    public String subHeading;

    public BoxScoreScoringPeriod(Node node) {
        super(node.countChildrenWithName("Play"));
        mainHeading = node.getAttributeWithName("MainHeading");
        subHeading = node.getAttributeWithName("SubHeading");
        heading = node.getAttributeWithName("Heading");
        if (heading.isEmpty()) {
            heading = subHeading.isEmpty() ? mainHeading : mainHeading + " " + subHeading;
        }
        for (Node playNode : node.getChildrenWithName("Play")) {
            add(new BoxScoreScoringPlay(playNode));
        }
    }
}
