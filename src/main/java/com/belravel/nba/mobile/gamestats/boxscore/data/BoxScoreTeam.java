/*
 * Parses one team node into flat fields, most taken from child text and the logo taken from the
 * node's own attributes. Timeout counts that are missing or not numeric become 0.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One side of a box score (the HomeTeam or AwayTeam node): names, score, record and the live
 * counters (timeouts, fouls, possession).
 */
public class BoxScoreTeam implements Serializable {

    private static final long serialVersionUID = -2356131807736502163L;

    public String id;
    public String name;
    public String full_name;
    public String triCode;
    public String score;
    public String scoreDetail;
    public String record;
    public String homeRecord;
    public String awayRecord;
    public String rankDescription;
    public String divRank;
    public String divison;
    public String logoUrl;
    public String logoId;
    public String fouls;
    public int timeouts;
    public int totalTimeouts;
    public boolean showTimeOuts;
    public boolean hasPossession;

    public BoxScoreTeam(Node node) {
        id = node.getTextForChild("Id");
        name = node.getTextForChild("Name");
        full_name = node.getTextForChild("FullName");
        // A missing full name falls back to the short name.
        if (full_name.isEmpty()) {
            full_name = name;
        }
        triCode = node.getTextForChild("TriCode");
        score = node.getTextForChild("Score");
        scoreDetail = node.getTextForChild("ScoreDetail");
        record = node.getTextForChild("Record");
        homeRecord = node.getTextForChild("HomeRecord");
        awayRecord = node.getTextForChild("AwayRecord");
        rankDescription = node.getTextForChild("RankDescription");
        divRank = node.getTextForChild("DivRank");
        divison = node.getTextForChild("Division");
        // Unlike the fields above, the logo is read from attributes on the team node itself.
        logoUrl = node.getAttributeWithName("LogoUrl");
        logoId = node.getAttributeWithName("LogoId");
        fouls = node.getTextForChild("Fouls");
        // Timeouts only show when the feed sends the count.
        showTimeOuts = node.hasChildWithName("Timeouts");
        timeouts = parseInt(node.getTextForChild("Timeouts"));
        totalTimeouts = parseInt(node.getTextForChild("TotalTimeouts"));
        // Keeps timeouts from ever exceeding totalTimeouts; for example, Timeouts "3" with no
        // TotalTimeouts parses the total as 0, which is then raised to 3.
        if (totalTimeouts < timeouts) {
            totalTimeouts = timeouts;
        }
        hasPossession = node.getBooleanChildWithName("HasPossession");
    }

    /**
     * Trims first so " 2 " reads as 2; any text that is not an integer gives 0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
