package com.belravel.nba.mobile.gamestats.icetracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A shot or goal on the rink: where (x and y as fractions of the rink image), in which period,
 * and whether the client's team or the other team took it.
 */
public class IceTrackerEvent implements Serializable {

    private static final long serialVersionUID = 1602385547470452211L;

    public enum Type { SHOT, GOAL }

    public enum Team { CLIENT, OTHER }

    public enum Period {
        ONE, TWO, THREE, OT;

        public static Period fromString(String value) {
            switch (value == null ? "" : value.trim()) {
                case "1": return ONE;
                case "2": return TWO;
                case "3": return THREE;
                default: return OT;
            }
        }
    }

    public final Type type;
    public final Team team;
    public final Period period;
    public final float x;
    public final float y;

    public IceTrackerEvent(Node node) {
        type = "GOAL".equalsIgnoreCase(node.getAttributeWithName("Type")) ? Type.GOAL : Type.SHOT;
        team = node.getBooleanAttributeWithName("IsClient") ? Team.CLIENT : Team.OTHER;
        period = Period.fromString(node.getAttributeWithName("Period"));
        x = node.getFloatAttributeWithName("X", 0f);
        y = node.getFloatAttributeWithName("Y", 0f);
    }
}
