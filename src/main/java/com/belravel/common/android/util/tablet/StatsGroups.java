package com.belravel.common.android.util.tablet;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Something shown as a stats table row (a player, a section header): its stats in one or more
 * groups ({@code <StatsGroup>} children, or its own Stat children as a single group), one of them
 * current.
 */
public abstract class StatsGroups implements Serializable, Iterable<StatsGroup> {

    private static final long serialVersionUID = 1L;

    protected final ArrayList<StatsGroup> groups = new ArrayList<>();
    protected int currentGroup;

    public StatsGroups(Node node) {
        for (Node group : node.getChildrenWithName("StatsGroup")) {
            groups.add(new StatsGroup(group));
        }
        if (groups.isEmpty()) {
            groups.add(new StatsGroup(node));
        }
    }

    public StatsGroup get(int index) {
        return groups.get(index);
    }

    @Override
    public Iterator<StatsGroup> iterator() {
        return groups.iterator();
    }

    public int size() {
        return groups.size();
    }

    public StatsGroup getCurrentGroup() {
        return groups.get(Math.min(currentGroup, groups.size() - 1));
    }

    public void setCurrentGroup(int index) {
        if (index >= 0 && index < groups.size()) {
            currentGroup = index;
        }
    }

    /** The primary (fixed) column of the current group. */
    public int getPrimaryColumn() {
        return getCurrentGroup().primary;
    }
}
