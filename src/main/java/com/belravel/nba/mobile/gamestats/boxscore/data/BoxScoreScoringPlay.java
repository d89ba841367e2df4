package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One scoring (or penalty) play of a period: when it happened, which team (tricode), what kind of
 * play and who was involved.
 */
public class BoxScoreScoringPlay implements Serializable {

    private static final long serialVersionUID = 6022735960410868125L;

    public String time;
    public String team;
    public String type;
    public String title;
    public String text;
    public String description;
    public String logo_url;
    public boolean isHome;
    /** The score after the play. */
    public String awayScore;
    public String homeScore;

    public BoxScoreScoringPlay(Node node) {
        time = node.getAttributeWithName("Time");
        team = node.getAttributeWithName("Team");
        type = node.getAttributeWithName("Type");
        title = node.getAttributeWithName("Title");
        description = node.getAttributeWithName("Description");
        text = node.getAttributeWithName("Text");
        if (text.isEmpty()) {
            text = description;
        }
        logo_url = node.getAttributeWithName("LogoUrl");
        isHome = node.getBooleanAttributeWithName("IsHome");
        awayScore = node.getAttributeWithName("AwayScore");
        homeScore = node.getAttributeWithName("HomeScore");
    }
}
