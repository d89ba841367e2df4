package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The legacy home's custom tab bar: the tabs (List nodes, like the home feed's lists) and the
 * name of the layout each tab button uses ("" for the default one).
 */
public class FilterBarConfigData {
    public final ArrayList<FilterBarTab> tabs = new ArrayList<>();
    public final String layout;

    public FilterBarConfigData(Node node) {
        Node lists = node.hasChildWithName("Lists") ? node.getChildWithName("Lists") : node;
        layout = lists.hasAttributeWithName("Layout") ? lists.getAttributeWithName("Layout") : node.getTextForChild("Layout");
        for (Node list : lists.getChildrenWithName("List")) {
            FilterBarTab tab = new FilterBarTab(list);
            if (tab.list_type != null) {
                tabs.add(tab);
            }
        }
    }
}
