package com.belravel.nba.mobile.media.filter.data;

import com.belravel.common.android.util.Pair;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One filter category of the tagged media screen, read from a {@code <Filter>} node of the filter
 * feed (the same form as the video filters: attributes Type and Dropdown, children Name,
 * Placeholder and Items/Item with a Value attribute). Type 0 is a text field with chips, 1 a row
 * of toggle buttons. Each item pair is (key, value): the key is matched against the media items'
 * tags of this filter's name, the value is the label the screen shows.
 */
public class MediaFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String placeholder;
    public int filterType;
    public boolean isDropdown;
    public ArrayList<Pair<String, String>> items = new ArrayList<>();

    public MediaFilter(Node node) {
        name = node.getTextForChild("Name");
        placeholder = node.getTextForChild("Placeholder");
        filterType = node.getIntAttributeWithName("Type", 0);
        isDropdown = node.getBooleanAttributeWithName("Dropdown");
        if (node.hasChildWithName("Items")) {
            for (Node item : node.getChildWithName("Items").getChildrenWithName("Item")) {
                String label = item.getText();
                String key = item.hasAttributeWithName("Value") ? item.getAttributeWithName("Value") : label;
                items.add(new Pair<>(key, label));
            }
        }
    }
}
