package com.belravel.nba.mobile.home.data;

import android.text.TextUtils;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * An alert banner of the legacy home; a one-time alert shows only until it has been seen, and
 * an alert with a URL opens it from its go button.
 */
public class HomeAlert implements Serializable {
    public final String id;
    public final String title;
    public final String text;
    public final String url;
    public final boolean one_time;
    public final boolean hasUrl;

    public HomeAlert(Node node) {
        id = node.hasAttributeWithName("ID") ? node.getAttributeWithName("ID") : node.getTextForChild("ID");
        title = node.getTextForChild("Title");
        text = node.hasChildWithName("Text") ? node.getTextForChild("Text") : node.getText();
        url = node.getTextForChild("URL");
        one_time = node.getBooleanAttributeWithName("OneTime") || node.getBooleanChildWithName("OneTime");
        hasUrl = !TextUtils.isEmpty(url);
    }
}
