package com.belravel.nba.mobile.gamestats.gameflow.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A period band of the game flow chart, from start to end as fractions of the chart width.
 */
public class Section implements Serializable {

    private static final long serialVersionUID = -6230361906342790915L;

    public float start;
    public float end;
    public String label;
    /** The period's points of each side, and each side's running total at its end. */
    public String homeScore, awayScore, homeTotalScore, awayTotalScore;

    public Section(Node node) {
        start = node.getFloatAttributeWithName("Start", 0f);
        end = node.getFloatAttributeWithName("End", 0f);
        label = node.getAttributeWithName("Label");
        homeScore = node.getAttributeWithName("HomeScore");
        awayScore = node.getAttributeWithName("AwayScore");
        homeTotalScore = node.getAttributeWithName("HomeTotalScore");
        awayTotalScore = node.getAttributeWithName("AwayTotalScore");
    }
}
