/*
 * Reads one team leader from a single Leader element. Its attributes become the heading, the
 * player's identity and image, two stat values each with its own text, and a stat line. The
 * CardData child is handed to its own parser.
 */
package com.belravel.nba.mobile.statistics.team.data;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team's leader in one stat category: the category heading, the player and his two stat lines.
 */
public class TeamLeaderData implements Serializable {

    private static final long serialVersionUID = -7424006779713226021L;

    public final String heading;
    public final String id;
    public final String name;
    public final String number;
    public final String position;
    public final String imageUrl;
    /**
     * Stat0/Stat0Text and Stat1/Stat1Text are two value and text pairs, kept as the feed's
     * strings.
     */
    public final String stat0;
    public final String stat0Text;
    public final String stat1;
    public final String stat1Text;
    public final String statLineText;
    public final CardData cardData;

    public TeamLeaderData(Node node) {
        heading = node.getAttributeWithName("Heading");
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        number = node.getAttributeWithName("Number");
        position = node.getAttributeWithName("Position");
        imageUrl = node.getAttributeWithName("ImageUrl");
        stat0 = node.getAttributeWithName("Stat0");
        stat0Text = node.getAttributeWithName("Stat0Text");
        stat1 = node.getAttributeWithName("Stat1");
        stat1Text = node.getAttributeWithName("Stat1Text");
        // Read from the StatLine attribute, separately from the two pairs above.
        statLineText = node.getAttributeWithName("StatLine");
        // The nested CardData element goes to the shared card parser.
        cardData = new CardData(node.getChildWithName("CardData"));
    }
}
