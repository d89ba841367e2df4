package com.belravel.nba.mobile.gamestats.plays.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One event of a soccer match timeline. The Type attribute is the event's letter: G goal, Y
 * yellow card, D second yellow, R red card, S substitution, T a time marker (kick-off, half
 * time...).
 */
public class SoccerPlay implements Serializable {

    private static final long serialVersionUID = -4557925069580858117L;

    public enum PlayType { G, Y, D, R, S, T }

    public final PlayType type;
    public final String time;
    public final String title;
    public final String subTitle;
    public final boolean isHome;

    public SoccerPlay(Node node) {
        type = PlayType.valueOf(node.getAttributeWithName("Type"));
        time = node.getAttributeWithName("Time");
        title = node.getAttributeWithName("Title");
        subTitle = node.getAttributeWithName("SubTitle");
        isHome = node.getBooleanAttributeWithName("IsHome");
    }
}
