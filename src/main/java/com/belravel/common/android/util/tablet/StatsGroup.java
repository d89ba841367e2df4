package com.belravel.common.android.util.tablet;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One row (or header) of a stats table: its Stat cells in order, how many there are, and which
 * column is the primary one (the fixed left column).
 */
public class StatsGroup extends ArrayList<SortStat> {

    private static final long serialVersionUID = 1L;

    public int count;
    public int primary;

    public StatsGroup(Node node) {
        for (Node stat : node.getChildrenWithName("Stat")) {
            add(new SortStat(stat));
        }
        count = size();
        primary = node.getIntAttributeWithName("Primary", 0);
    }
}
