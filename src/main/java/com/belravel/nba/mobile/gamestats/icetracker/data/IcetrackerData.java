/*
 * Parses the ice tracker feed node into the two teams, the overtime flag, the list of rink events
 * and sixteen per-period shot fields. The shot counts and summed distances are attributes of the
 * same ClientTeam and OtherTeam nodes that TrackerTeam reads names from. The H fields come from
 * ClientTeam and the A fields from OtherTeam. Each field suffix 1, 2, 3 or O matches the attribute
 * suffix 1, 2, 3 or OT. A missing shot attribute gives 0.
 */
package com.belravel.nba.mobile.gamestats.icetracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ice tracker feed of a hockey game: every shot and goal on the rink, and each team's shot
 * count and summed shot distance per period (1, 2, 3 and overtime; H the client's team, A the
 * other).
 */
public class IcetrackerData implements Serializable {

    private static final long serialVersionUID = -2243094436811000963L;

    /**
     * A team's name and mascot, for its button.
     */
    public static class TrackerTeam implements Serializable {

        private static final long serialVersionUID = 5311547779010349201L;

        public final String name;
        public final String mascot;

        TrackerTeam(Node node) {
            name = node.getAttributeWithName("Name");
            String mascotName = node.getAttributeWithName("Mascot");
            // A blank Mascot attribute is stored as null rather than as an empty string, while
            // name is kept as read.
            mascot = mascotName.isEmpty() ? null : mascotName;
        }
    }

    public final TrackerTeam clientTeam;
    public final TrackerTeam otherTeam;
    /**
     * Read from its own HasOT child, apart from whether any event has Period.OT or the OT shot
     * fields are nonzero.
     */
    public final boolean hasOT;
    public final List<IceTrackerEvent> events = new ArrayList<>();
    public int shots1H, shots2H, shots3H, shotsOH, shots1A, shots2A, shots3A, shotsOA;
    public float shotDist1H, shotDist2H, shotDist3H, shotDistOH, shotDist1A, shotDist2A, shotDist3A, shotDistOA;

    public IcetrackerData(Node node) {
        clientTeam = new TrackerTeam(node.getChildWithName("ClientTeam"));
        otherTeam = new TrackerTeam(node.getChildWithName("OtherTeam"));
        hasOT = node.getBooleanChildWithName("HasOT");
        for (Node eventNode : node.getChildWithName("Events").getChildrenWithName("Event")) {
            events.add(new IceTrackerEvent(eventNode));
        }
        // The team nodes are looked up again by the same names, this time for their shot
        // attributes.
        Node client = node.getChildWithName("ClientTeam");
        Node other = node.getChildWithName("OtherTeam");
        shots1H = client.getIntAttributeWithName("Shots1", 0);
        shots2H = client.getIntAttributeWithName("Shots2", 0);
        shots3H = client.getIntAttributeWithName("Shots3", 0);
        shotsOH = client.getIntAttributeWithName("ShotsOT", 0);
        shotDist1H = client.getFloatAttributeWithName("ShotDistance1", 0f);
        shotDist2H = client.getFloatAttributeWithName("ShotDistance2", 0f);
        shotDist3H = client.getFloatAttributeWithName("ShotDistance3", 0f);
        shotDistOH = client.getFloatAttributeWithName("ShotDistanceOT", 0f);
        shots1A = other.getIntAttributeWithName("Shots1", 0);
        shots2A = other.getIntAttributeWithName("Shots2", 0);
        shots3A = other.getIntAttributeWithName("Shots3", 0);
        shotsOA = other.getIntAttributeWithName("ShotsOT", 0);
        shotDist1A = other.getFloatAttributeWithName("ShotDistance1", 0f);
        shotDist2A = other.getFloatAttributeWithName("ShotDistance2", 0f);
        shotDist3A = other.getFloatAttributeWithName("ShotDistance3", 0f);
        shotDistOA = other.getFloatAttributeWithName("ShotDistanceOT", 0f);
    }
}
