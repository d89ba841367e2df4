package com.belravel.nba.mobile.home.cards.view_extension;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The ride share (Uber) details of a card view: where the ride goes and the product and client to
 * ask for, read from the view's RideShare child (or the view itself).
 */
public class RideShareInfo implements Serializable {

    public final String productId;
    public final String clientId;
    public final String destinationName;
    public final String destinationAddress;
    public final double destinationLatitude;
    public final double destinationLongitude;

    public RideShareInfo(Node viewNode) {
        Node node = viewNode.hasChildWithName("RideShare") ? viewNode.getChildWithName("RideShare") : viewNode;
        productId = node.getTextForChild("ProductID");
        clientId = node.getTextForChild("ClientID");
        destinationName = node.getTextForChild("DestinationName");
        destinationAddress = node.getTextForChild("DestinationAddress");
        destinationLatitude = node.getFloatChildWithName("DestinationLatitude", 0f);
        destinationLongitude = node.getFloatChildWithName("DestinationLongitude", 0f);
    }

    public boolean hasDestination() {
        return destinationLatitude != 0 || destinationLongitude != 0;
    }
}
