package com.belravel.nba.mobile.gamestats.gameflow.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A period band of the game flow chart, from start to end as fractions of the chart width.
 */
public class Section implements Serializable {

    private static final long serialVersionUID = -6230361906342790915L;

    public float start;
    public float end;
    public String label;

    public Section(Node node) {
        start = node.getFloatAttributeWithName("Start", 0f);
        end = node.getFloatAttributeWithName("End", 0f);
        label = node.getAttributeWithName("Label");
    }
}
