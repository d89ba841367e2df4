package com.belravel.nba.mobile.gamestats.shottracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One shot on the court: where it was taken (x and y as fractions of the court image), whether
 * it went in, in which quarter, by which team and player.
 */
public class ShotTrackerShot implements Serializable {

    private static final long serialVersionUID = -5126998264829734913L;

    public enum Type { MAKE, MISS }

    public enum Quarter {
        Q1, Q2, Q3, Q4, OT;

        /**
         * "1" to "4" are the quarters; any later period is overtime.
         */
        public static Quarter fromString(String period) {
            switch (period == null ? "" : period.trim().toUpperCase()) {
                case "1": case "Q1": return Q1;
                case "2": case "Q2": return Q2;
                case "3": case "Q3": return Q3;
                case "4": case "Q4": return Q4;
                default: return OT;
            }
        }
    }

    public final float x;
    public final float y;
    public final Type type;
    public final Quarter quarter;
    public final ShotTrackerTeam.Team team;
    public final String player_id;

    public ShotTrackerShot(Node node, ShotTrackerTeam.Team team) {
        x = node.getFloatAttributeWithName("X", 0f);
        y = node.getFloatAttributeWithName("Y", 0f);
        type = node.getBooleanAttributeWithName("Made") ? Type.MAKE : Type.MISS;
        quarter = Quarter.fromString(node.getAttributeWithName("Period"));
        player_id = node.getAttributeWithName("PlayerId");
        this.team = team;
    }
}
