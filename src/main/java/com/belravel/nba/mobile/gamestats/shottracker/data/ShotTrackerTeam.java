/*
 * Models one side of the shot tracker feed: a map from player id to ShotTrackerPlayer in feed
 * order, the team's shots, four per-region ShotBreakdowns and the three texts the stat table
 * shows. ShotTrackerData builds one per side and passes which side it is, and every shot parsed
 * here carries that side.
 */
package com.belravel.nba.mobile.gamestats.shottracker.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One team of the shot tracker: its players by id (in feed order), its shots and its shooting by
 * region.
 */
public class ShotTrackerTeam extends LinkedHashMap<String, ShotTrackerPlayer> {

    private static final long serialVersionUID = -3386787733934788165L;

    public enum Team { HOME, AWAY }

    public final Team team;
    public final String name;
    public final String triCode;
    public final ArrayList<ShotTrackerShot> shots = new ArrayList<>();
    public final ShotBreakdown freeThrowBreakdown;
    public final ShotBreakdown paintBreakdown;
    public final ShotBreakdown twoBreakdown;
    public final ShotBreakdown threeBreakdown;

    /**
     * These stay empty until setStatsForFilters runs, so the table shows blank cells.
     */
    public String freeThrowStat = "";
    public String twoStat = "";
    public String threeStat = "";

    public ShotTrackerTeam(Node node, Team team) {
        this.team = team;
        name = node.getAttributeWithName("Name");
        triCode = node.getAttributeWithName("TriCode");
        // A repeated player id replaces the earlier player but keeps its first position in
        // iteration order.
        for (Node playerNode : node.getChildWithName("Players").getChildrenWithName("Player")) {
            ShotTrackerPlayer player = new ShotTrackerPlayer(playerNode);
            put(player.id, player);
        }
        for (Node shotNode : node.getChildWithName("Shots").getChildrenWithName("Shot")) {
            shots.add(new ShotTrackerShot(shotNode, team));
        }
        freeThrowBreakdown = new ShotBreakdown(node.getChildWithName("FreeThrows"));
        paintBreakdown = new ShotBreakdown(node.getChildWithName("Paint"));
        twoBreakdown = new ShotBreakdown(node.getChildWithName("TwoPoint"));
        threeBreakdown = new ShotBreakdown(node.getChildWithName("ThreePoint"));
    }

    /**
     * Same contract as the player's: the three texts are replaced together and read by
     * ShotTrackerTable.setData.
     */
    public void setStatsForFilters(String freeThrows, String twos, String threes) {
        freeThrowStat = freeThrows;
        twoStat = twos;
        threeStat = threes;
    }
}
