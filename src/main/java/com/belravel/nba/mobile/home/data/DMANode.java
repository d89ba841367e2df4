package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The NFL designated market area of the user (from the home feed), which decides local
 * broadcast rights.
 */
public class DMANode implements Serializable {
    public final String id;
    public final String name;
    public final boolean inMarket;

    public DMANode(Node node) {
        id = node.hasAttributeWithName("ID") ? node.getAttributeWithName("ID") : node.getTextForChild("ID");
        name = node.getTextForChild("Name");
        inMarket = node.getBooleanChildWithName("InMarket");
    }
}
