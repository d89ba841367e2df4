package com.belravel.common.android.loading;

import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;

import java.util.List;

/**
 * Applies the YinzNode that the server adds to its feeds: its InHomeMarket attribute ("I", "O",
 * "U") updates the user's home-market status and its InVenue attribute (same codes) the venue status; the
 * listeners are told about each status the node carried.
 */
public class YinzNodeHandler {

    public static void updateNode(Node yinzNode, List<YinzNodeListener> listeners) {
        if (yinzNode == null) {
            return;
        }
        boolean market = yinzNode.hasAttributeWithName("InHomeMarket");
        boolean venue = yinzNode.hasAttributeWithName("InVenue");
        if (market) {
            YinzMenuActivity.updateMarketFromNode(yinzNode);
        }
        if (venue) {
            GeoFencedVenueActivity.setVenueStatus(yinzNode.getAttributeWithName("InVenue"));
        }
        if (listeners == null) {
            return;
        }
        for (YinzNodeListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            if (market) {
                listener.onMarketStatusUpdate();
            }
            if (venue) {
                listener.onVenueStatusUpdate();
            }
        }
    }
}
