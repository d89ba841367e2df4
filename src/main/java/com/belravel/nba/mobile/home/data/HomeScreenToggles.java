package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.HashMap;

/**
 * On/off switches of legacy home features, each a child named after the feature ("true"/"false").
 */
public class HomeScreenToggles implements Serializable {
    private final HashMap<String, Boolean> toggles = new HashMap<>();

    public HomeScreenToggles(Node node) {
        for (Node toggle : node.getAllChildren()) {
            toggles.put(toggle.getName(), Boolean.parseBoolean(toggle.getText() == null ? "" : toggle.getText().trim()));
        }
    }

    /** Whether [feature] is on; a feature without a switch is [defaultValue]. */
    public boolean isEnabled(String feature, boolean defaultValue) {
        Boolean value = toggles.get(feature);
        return value == null ? defaultValue : value;
    }
}
