/*
 * Parses one Player node into a StatsGroups row, whose stat columns the superclass reads from the
 * same node. It adds the player's id, name, number and position, and a CardData built from the
 * node's CardData child, which getCardData returns for the CardDataProvider interface.
 */
package com.belravel.nba.mobile.gamestats.player.data;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A player's line in a game's player box score: who he is and his stats, one per column.
 */
public class GamePlayerPlayer extends StatsGroups implements Serializable, CardData.CardDataProvider {

    private static final long serialVersionUID = -4936357786281307431L;

    public final String id;
    public final String name;
    public final String number;
    public final String position;
    private final CardData cardData;

    public GamePlayerPlayer(Node node) {
        super(node);
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        number = node.getAttributeWithName("Number");
        position = node.getAttributeWithName("Position");
        cardData = new CardData(node.getChildWithName("CardData"));
    }

    @Override
    public CardData getCardData() {
        return cardData;
    }
}
