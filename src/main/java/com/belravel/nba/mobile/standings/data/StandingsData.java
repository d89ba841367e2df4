/*
 * Reads the five kinds of standings table, each from its own container child of the feed node, and
 * keeps each kind in its own list. Division, Conference, Playoff, League and Competition each
 * parse their Header and Team nodes in their constructors; divisions and conferences come out
 * sorted by rank there, the other three stay in feed order. The screens pick which lists to show,
 * for example the AFL ladder draws only leagues and competitions.
 */
package com.belravel.nba.mobile.standings.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The standings feed: tables by division, conference, playoff picture, league and competition
 * (each kind may be absent), the tab names the feed gives them, and the category to open on.
 */
public class StandingsData implements Serializable {

    private static final long serialVersionUID = 5690116003328419446L;

    public final ArrayList<Division> divisions = new ArrayList<>();
    public final ArrayList<Conference> conferences = new ArrayList<>();
    public final ArrayList<Playoff> playoffs = new ArrayList<>();
    public final ArrayList<League> leagues = new ArrayList<>();
    public final ArrayList<Competition> competitions = new ArrayList<>();
    public final String divName;
    public final String confName;
    public final String playoffName;
    public final String leagueName;
    public final String defaultCategory;

    public StandingsData(Node node) {
        Node divisionsNode = node.getChildWithName("Divisions");
        // The container's Name attribute, not any single division's name, becomes divName; each
        // Division keeps its own name.
        divName = divisionsNode.getAttributeWithName("Name");
        for (Node n : divisionsNode.getChildrenWithName("Division")) {
            divisions.add(new Division(n));
        }
        Node conferencesNode = node.getChildWithName("Conferences");
        confName = conferencesNode.getAttributeWithName("Name");
        for (Node n : conferencesNode.getChildrenWithName("Conference")) {
            conferences.add(new Conference(n));
        }
        Node playoffsNode = node.getChildWithName("Playoffs");
        playoffName = playoffsNode.getAttributeWithName("Name");
        for (Node n : playoffsNode.getChildrenWithName("Playoff")) {
            playoffs.add(new Playoff(n));
        }
        Node leaguesNode = node.getChildWithName("Leagues");
        leagueName = leaguesNode.getAttributeWithName("Name");
        for (Node n : leaguesNode.getChildrenWithName("League")) {
            leagues.add(new League(n));
        }
        // Competitions are read straight from their container, with no group Name, so there is no
        // competition counterpart to divName or leagueName.
        for (Node n : node.getChildWithName("Competitions").getChildrenWithName("Competition")) {
            competitions.add(new Competition(n));
        }
        // The text is kept as the feed gives it; nothing here checks that the named category has
        // any tables.
        defaultCategory = node.getTextForChild("DefaultCategory");
    }
}
