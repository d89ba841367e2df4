package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * The app version check answer: whether a newer version exists, whether it is required, and the
 * message to show.
 */
public class VersionData {
    public final boolean updateAvailable;
    public final boolean updateRequired;
    public final String message;
    public final String url;

    public VersionData(Node node) {
        updateAvailable = node.getBooleanChildWithName("UpdateAvailable");
        updateRequired = node.getBooleanChildWithName("UpdateRequired");
        message = node.getTextForChild("Message");
        url = node.getTextForChild("URL");
    }
}
