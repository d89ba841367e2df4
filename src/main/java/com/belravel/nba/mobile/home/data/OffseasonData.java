package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The offseason headline: the league's key dates, in the order the feed lists them.
 */
public class OffseasonData extends ArrayList<KeyDate> implements Serializable {
    public final String title;

    public OffseasonData(Node node) {
        title = node.getTextForChild("Title");
        for (Node date : node.getChildrenWithName("KeyDate")) {
            add(new KeyDate(date));
        }
    }
}
