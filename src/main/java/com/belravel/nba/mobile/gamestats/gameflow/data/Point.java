/*
 * Parses one Point node of the game flow feed into the public fields that the chart and the score
 * box read. Team codes come from the node's own attributes when it has them, and otherwise from
 * the game's codes passed in, so a single point can override the teams. Scores stay strings and
 * are normalized by scoreOrZero.
 */
package com.belravel.nba.mobile.gamestats.gameflow.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One point of the game flow chart: the score after a play and where in the game it falls (x from
 * 0 at tip-off to 1 at the end of regulation).
 */
public class Point implements Serializable {

    private static final long serialVersionUID = 4408217713883339870L;

    public int id;
    public double x;
    public String home_team;
    public String away_team;
    public String home_score;
    public String away_score;
    public String period;
    public String time;
    public String description;
    public String playerName;
    public String playerDetail;
    public String imageUrl;

    public Point(Node node, String homeTriCode, String awayTriCode) {
        id = node.getIntAttributeWithName("Id", 0);
        x = node.getFloatAttributeWithName("X", 0f);
        home_team = node.hasAttributeWithName("HomeTeam") ? node.getAttributeWithName("HomeTeam") : homeTriCode;
        away_team = node.hasAttributeWithName("AwayTeam") ? node.getAttributeWithName("AwayTeam") : awayTriCode;
        home_score = scoreOrZero(node.getAttributeWithName("HomeScore"));
        away_score = scoreOrZero(node.getAttributeWithName("AwayScore"));
        period = node.getAttributeWithName("Period");
        time = node.getAttributeWithName("Time");
        description = node.getAttributeWithName("Description");
        playerName = node.getAttributeWithName("PlayerName");
        playerDetail = node.getAttributeWithName("PlayerDetail");
        imageUrl = node.getAttributeWithName("ImageUrl");
    }

    /**
     * Trims the score and turns null or blank into "0", so " 12 " becomes "12" and "" becomes "0";
     * any other text is kept as it is, even if it is not a number.
     */
    private static String scoreOrZero(String score) {
        return score == null || score.trim().isEmpty() ? "0" : score.trim();
    }

    @Override
    public String toString() {
        // Away comes before home, e.g. "42 AWY 10 - HOM 12".
        return id + " " + away_team + " " + away_score + " - " + home_team + " " + home_score;
    }
}
