package com.belravel.common.android.util;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A team's top three players in one stat category (team stats cards): the category title, the
 * team and leader1..leader3. Read from {@code <LeaderCategory Title="Points" TeamId="..">} with
 * up to three {@code <Leader>} children; a missing leader has an empty id.
 */
public class LeaderCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    /** One ranked player: who he is and his value in the category. */
    public static class Leader implements Serializable {

        private static final long serialVersionUID = 1L;

        public final String id;
        public final String name;
        public final String number;
        public final String positionLong;
        public final String statName;
        public final String statVal;
        /** Abbreviated stat name, e.g. "PTS"; the full name when the feed gives none. */
        public final String statShortName;
        public final String heroImageUrl;

        public Leader(Node node) {
            id = node.getAttributeWithName("Id");
            name = node.getAttributeWithName("Name");
            number = node.getAttributeWithName("Number");
            positionLong = node.getAttributeWithName("PositionLong");
            statName = node.getAttributeWithName("StatName");
            statVal = node.getAttributeWithName("StatValue");
            statShortName = node.hasAttributeWithName("StatShortName") ? node.getAttributeWithName("StatShortName") : statName;
            heroImageUrl = node.getTextForChild("HeroImageUrl");
        }
    }

    public final String title;
    public final String teamId;
    public final Leader leader1;
    public final Leader leader2;
    public final Leader leader3;

    public LeaderCategory(Node node) {
        title = node.getAttributeWithName("Title");
        teamId = node.getAttributeWithName("TeamId");
        ArrayList<Node> leaders = node.getChildrenWithName("Leader");
        leader1 = new Leader(leaders.size() > 0 ? leaders.get(0) : new Node("Leader"));
        leader2 = new Leader(leaders.size() > 1 ? leaders.get(1) : new Node("Leader"));
        leader3 = new Leader(leaders.size() > 2 ? leaders.get(2) : new Node("Leader"));
    }
}
