package com.belravel.nba.mobile.depth.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team's depth chart: the offense, defense and special teams units (Offense, Defense and
 * Special nodes), or the text shown when the chart is unavailable.
 */
public class DepthChartData implements Serializable {

	private static final long serialVersionUID = -7309526187711744830L;

	public final Team offense;
	public final Team defense;
	public final Team special;
	public final boolean unavailable;
	public final String unavailable_text;

	public DepthChartData(Node node) {
		offense = new Team(node.getChildWithName("Offense"));
		defense = new Team(node.getChildWithName("Defense"));
		special = new Team(node.getChildWithName("Special"));
		unavailable = node.getBooleanAttributeWithName("Unavailable");
		unavailable_text = node.getTextForChild("UnavailableText");
	}
}
