package com.belravel.nba.mobile.roster.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A team roster split into sections, one per Group node of the roster feed, in feed order.
 */
public class SortRosterData implements Serializable {

	private static final long serialVersionUID = -6092914719512447137L;

	private static final String NODE_GROUP = "Group";

	public final ArrayList<SortRosterSection> sections = new ArrayList<>();

	public SortRosterData(Node node) {
		int sectionOrder = 0;
		for (Node group : node.getChildrenWithName(NODE_GROUP)) {
			sections.add(new SortRosterSection(group, sectionOrder));
			sectionOrder++;
		}
	}
}
