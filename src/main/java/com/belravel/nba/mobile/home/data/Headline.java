package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A page of the legacy home's headline scroller; the page flagged default is shown first.
 */
public abstract class Headline implements Serializable {
    private final boolean isDefault;

    protected Headline(Node node) {
        isDefault = node.getBooleanAttributeWithName("Default") || node.getBooleanChildWithName("Default");
    }

    public boolean isDefault() {
        return isDefault;
    }
}
