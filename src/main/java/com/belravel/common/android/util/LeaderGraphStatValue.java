package com.belravel.common.android.util;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One leader category of a game or team (points, rebounds...): its title and the away and home
 * leader. Read from a category node ({@code <Category0 Title="Points">}) with
 * {@code <AwayLeader>} and {@code <HomeLeader>} children.
 */
public class LeaderGraphStatValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /** A team's leader in the category: the player and his two stat values with their labels. */
    public static class Leader implements Serializable {

        private static final long serialVersionUID = 1L;

        public final String id;
        public final String name;
        public final String number;
        public final String position;
        public final String imageUrl;
        public final String stat0;
        public final String stat1;
        public final String stat0Text;
        public final String stat1Text;
        public final String statLineText;
        /** The leading stat as a number, to tell the higher of two leaders. */
        public final float statValue;
        public final String abbrevName;
        public final CardData cardData;

        public Leader(Node node) {
            id = node.getAttributeWithName("Id");
            name = node.getAttributeWithName("Name");
            number = node.getAttributeWithName("Number");
            position = node.getAttributeWithName("Position");
            imageUrl = node.hasAttributeWithName("ImageUrl") ? node.getAttributeWithName("ImageUrl") : node.getTextForChild("ImageUrl");
            stat0 = node.getAttributeWithName("Stat0");
            stat1 = node.getAttributeWithName("Stat1");
            stat0Text = node.getAttributeWithName("Stat0Text");
            stat1Text = node.getAttributeWithName("Stat1Text");
            statLineText = node.getAttributeWithName("StatLine");
            statValue = node.getFloatAttributeWithName("StatValue", 0f);
            abbrevName = node.hasAttributeWithName("AbbrevName") ? node.getAttributeWithName("AbbrevName") : name;
            cardData = new CardData(node.getChildWithName("CardData"));
        }
    }

    public final String title;
    public final Leader awayLeader;
    public final Leader homeLeader;

    public LeaderGraphStatValue(Node node) {
        title = node.getAttributeWithName("Title");
        awayLeader = new Leader(node.getChildWithName("AwayLeader"));
        homeLeader = new Leader(node.getChildWithName("HomeLeader"));
    }
}
