/*
 * Parses one Play node of the play-by-play feed: id, period, clock time, which side made it, its
 * description (stored in play), the scoring flag, both scores, and the player and team attributes.
 * When the feed gives no combined Score but does give a home score, one is built with the away
 * score first.
 */
package com.belravel.nba.mobile.gamestats.plays.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One play of a game: when and in which period it happened, which side made it, what happened and
 * the score after it.
 */
public class Play implements Serializable {

    private static final long serialVersionUID = -1447452391209542860L;

    /**
     * Which side made the play; plays by neither team (period ends, timeouts) are NEUTRAL.
     */
    public enum PlayType {
        HOME, AWAY, NEUTRAL;

        /**
         * Matches the letter or the full word in any case, so "h" and "Home" both give HOME;
         * anything else, null included, gives NEUTRAL.
         */
        public static PlayType fromString(String value) {
            if ("H".equalsIgnoreCase(value) || "HOME".equalsIgnoreCase(value)) {
                return HOME;
            }
            if ("A".equalsIgnoreCase(value) || "AWAY".equalsIgnoreCase(value)) {
                return AWAY;
            }
            return NEUTRAL;
        }
    }

    public int id;
    public String period;
    public String time;
    public PlayType type;
    public String play;
    public boolean scoring;
    public String game_score;
    public String home_score;
    public String away_score;
    public String playerName;
    public String playerId;
    public String playType;
    public String team;

    public Play(Node node) {
        id = node.getIntAttributeWithName("Id", 0);
        period = node.getAttributeWithName("Period");
        time = node.getAttributeWithName("Time");
        type = PlayType.fromString(node.getAttributeWithName("Type"));
        play = node.getAttributeWithName("Description");
        scoring = node.getBooleanAttributeWithName("Scoring");
        home_score = node.getAttributeWithName("HomeScore");
        away_score = node.getAttributeWithName("AwayScore");
        game_score = node.getAttributeWithName("Score");
        // The built score reads away first: AwayScore 98 and HomeScore 101 give "98-101". With an
        // empty HomeScore, game_score stays empty.
        if (game_score.isEmpty() && !home_score.isEmpty()) {
            game_score = away_score + "-" + home_score;
        }
        playerName = node.getAttributeWithName("PlayerName");
        playerId = node.getAttributeWithName("PlayerId");
        playType = node.getAttributeWithName("PlayType");
        team = node.getAttributeWithName("Team");
    }
}
