package com.belravel.nba.mobile.gamestats.shottracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The shot tracker feed of a game: both teams' shots and shooting, whether overtime was played,
 * and the client's team. A game without tracking carries an Unavailable message instead.
 */
public class ShotTrackerData implements Serializable {

    private static final long serialVersionUID = -1873015963853779018L;

    public final String gameId;
    public final ShotTrackerTeam homeTeam;
    public final ShotTrackerTeam awayTeam;
    public final ShotTrackerTeam.Team clientTeam;
    public final boolean hasOT;
    public final String unavailable;

    public ShotTrackerData(Node node, String gameId) {
        this.gameId = gameId;
        homeTeam = new ShotTrackerTeam(node.getChildWithName("HomeTeam"), ShotTrackerTeam.Team.HOME);
        awayTeam = new ShotTrackerTeam(node.getChildWithName("AwayTeam"), ShotTrackerTeam.Team.AWAY);
        clientTeam = "AWAY".equalsIgnoreCase(node.getTextForChild("ClientTeam")) ? ShotTrackerTeam.Team.AWAY : ShotTrackerTeam.Team.HOME;
        hasOT = node.getBooleanChildWithName("HasOT");
        unavailable = node.getTextForChild("Unavailable");
    }

    /**
     * True when the feed has any shot to show.
     */
    public boolean isAvailable() {
        return !homeTeam.shots.isEmpty() || !awayTeam.shots.isEmpty();
    }
}
