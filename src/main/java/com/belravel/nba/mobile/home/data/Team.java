/*
 * Reads one team's scoreboard attributes from an XML node: names, tri-code, record, score, sport
 * type, ladder position, timeouts and the possession and show-timeouts flags.
 */
package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

public class Team
{
    public String name;
    public String triCode;
    public String record;
    public String score;
    public boolean poss;
    public int timeouts;
    public boolean show_to;
    public String fullName;
    public String sport_type;
    public String ladder;

    public Team(final Node node)
    {
        triCode = node.getAttributeWithName(ATTR_TRI);
        record = node.getAttributeWithName(ATTR_REC);
        score = node.getAttributeWithName(ATTR_SCORE);
        name = node.getAttributeWithName("Name");
        fullName = node.getAttributeWithName("FullName");
        sport_type = node.getAttributeWithName("SportType");
        // Read as an int with 0 passed as the fallback value.
        timeouts = node.getIntAttributeWithName(ATTR_TO, 0);
        show_to = node.getBooleanAttributeWithName(ATTR_SHOW);
        ladder = node.getAttributeWithName("LadderPosition");
        poss = node.getBooleanAttributeWithName(ATTR_POSS);
    }

    private static final String ATTR_TRI = "TriCode";
    private static final String ATTR_REC = "Record";
    private static final String ATTR_SCORE = "Score";
    private static final String ATTR_POSS = "Poss";
    private static final String ATTR_TO = "Timeouts";
    private static final String ATTR_SHOW = "ShowTO";
}
