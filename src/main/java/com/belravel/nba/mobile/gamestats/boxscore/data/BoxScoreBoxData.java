package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.EnumMap;

/**
 * The score grid of a game (the Score node): one BoxScoreBoxPeriod per column, keyed by column,
 * plus the state label shown beside it.
 */
public class BoxScoreBoxData implements Serializable {

    private static final long serialVersionUID = -3049934466719380612L;

    public enum Team { HOME, AWAY }

    public EnumMap<BoxScoreBoxPeriod.Column, BoxScoreBoxPeriod> periods = new EnumMap<>(BoxScoreBoxPeriod.Column.class);
    public BoxScoreData.BoxState box_state;
    public String state;
    public boolean hasOT;
    public String homeTeam;
    public String awayTeam;
    public String homeTriCode;
    public String awayTriCode;
    public String homeFullName;
    public String awayFullName;

    public BoxScoreBoxData(Node node, String homeName, String awayName, BoxScoreData.BoxState boxState,
                           String homeTriCode, String awayTriCode, String homeFullName, String awayFullName) {
        this.homeTeam = homeName;
        this.awayTeam = awayName;
        this.box_state = boxState;
        this.homeTriCode = homeTriCode;
        this.awayTriCode = awayTriCode;
        this.homeFullName = homeFullName;
        this.awayFullName = awayFullName;
        state = node.getAttributeWithName("State");
        for (Node periodNode : node.getChildrenWithName("Period")) {
            BoxScoreBoxPeriod period = new BoxScoreBoxPeriod(periodNode);
            if (period.column != null) {
                periods.put(period.column, period);
            }
        }
        hasOT = periods.containsKey(BoxScoreBoxPeriod.Column.OT);
    }

    /**
     * The team's value in the given column, or an empty string when the column is absent.
     */
    public String getScore(BoxScoreBoxPeriod.Column column, Team team) {
        BoxScoreBoxPeriod period = periods.get(column);
        if (period == null) {
            return "";
        }
        return team == Team.HOME ? period.home : period.away;
    }
}
