/*
 * Parses the play-by-play feed into its header fields, the home and away BoxScoreTeam, and one
 * Plays list per Period child in feed order. List index i therefore holds the feed's (i+1)th
 * period.
 */
package com.belravel.nba.mobile.gamestats.plays.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreTeam;

import java.util.ArrayList;

/**
 * The play-by-play feed of a game: the two teams and the plays grouped by period.
 */
public class PlaysData extends ArrayList<Plays> {

    private static final long serialVersionUID = 2722733227712460207L;

    public String gameId;
    public String title;
    public String defaultTab;
    public String unavailable;
    public BoxScoreData.BoxState box_state;
    public BoxScoreTeam homeTeam;
    public BoxScoreTeam awayTeam;

    public PlaysData(Node node) {
        gameId = node.getTextForChild("Id");
        title = node.getTextForChild("Title");
        defaultTab = node.getTextForChild("DefaultTab");
        unavailable = node.getTextForChild("Unavailable");
        box_state = BoxScoreData.BoxState.fromString(node.getTextForChild("State"));
        homeTeam = new BoxScoreTeam(node.getChildWithName("HomeTeam"));
        awayTeam = new BoxScoreTeam(node.getChildWithName("AwayTeam"));
        for (Node periodNode : node.getChildWithName("Plays").getChildrenWithName("Period")) {
            add(new Plays(periodNode));
        }
    }

    /**
     * The period at the index, or null past the last one.
     */
    @Override
    public Plays get(int index) {
        // An index at or past size gives null instead of an exception, e.g. index 4 of a
        // four-period game. A negative index still reaches ArrayList.get and throws.
        return index < size() ? super.get(index) : null;
    }
}
