/*
 * Holds one team's side of a game, with each field copied from the same-named attribute of the
 * team node passed to the constructor. ScoresGame builds two of these per game and, for the
 * Team/Opponent layout, replaces score with the game node's HomeScore or AwayScore.
 */
package com.belravel.nba.mobile.gamestats.scores;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class ScoresTeam implements Serializable
{
    private static final long serialVersionUID = 2244101259324906915L;

    private static final String ATTR_TRI = "TriCode";
    private static final String ATTR_SCORE = "Score";
    private static final String ATTR_REC = "Record";
    private static final String ATTR_POSS = "Poss";

    /**
     * ScoresActivity compares logo URLs built from the away team's tri code to decide which logo
     * view a bitmap fills.
     */
    public String triCode;
    public String score;
    public String record;
    public boolean poss;
    public String name;
    public String fullName;
    public String id;
    public String logoId;
    public String logoUrl;
    public String lastResults;

	public ScoresTeam (Node team_node)
	{
		this.triCode = team_node.getAttributeWithName (ATTR_TRI);
		this.score = team_node.getAttributeWithName (ATTR_SCORE);
		this.record = team_node.getAttributeWithName (ATTR_REC);
		this.name = team_node.getAttributeWithName ("Name");
        this.fullName = team_node.getAttributeWithName("FullName");
        this.id = team_node.getAttributeWithName("Id");
        this.logoId = team_node.getAttributeWithName("LogoId");
        this.logoUrl = team_node.getAttributeWithName("LogoUrl");
        this.lastResults = team_node.getAttributeWithName("LastResults");
	}
	
}
