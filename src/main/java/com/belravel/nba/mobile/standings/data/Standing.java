/*
 * Builds one team's row from a Team node: the StatsGroups base reads the row's stats from the
 * node, and the attributes give the team's identity, display rank and numeric ranks. Conference
 * and Division sort their rows by the numeric ranks.
 */
package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One team's row of a standings table: the team, its ranks and its stats (the row's stats group).
 */
public class Standing extends StatsGroups implements Serializable {

    private static final long serialVersionUID = -1158609271419708418L;

    public String id;
    public String team;
    public String triCode;
    public String name;
    public String displayRank;
    public int conf_rank;
    public int div_rank;
    public boolean is_client_team;

    public Standing(Node node) {
        super(node);
        id = node.getAttributeWithName("Id");
        triCode = node.getAttributeWithName("TriCode");
        // team holds the same value as triCode.
        team = triCode;
        name = node.getAttributeWithName("Name");
        displayRank = node.getAttributeWithName("DisplayRank");
        // A missing rank becomes Integer.MAX_VALUE, so the comparingInt sorts in Conference and
        // Division place unranked teams after every ranked one.
        conf_rank = node.getIntAttributeWithName("ConfRank", Integer.MAX_VALUE);
        div_rank = node.getIntAttributeWithName("DivRank", Integer.MAX_VALUE);
        is_client_team = node.getBooleanAttributeWithName("IsClientTeam");
    }
}
