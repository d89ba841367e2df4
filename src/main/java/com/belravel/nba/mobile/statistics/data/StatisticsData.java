package com.belravel.nba.mobile.statistics.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A team's statistics: one section per Group of the feed.
 */
public class StatisticsData implements Serializable {

	private static final long serialVersionUID = -3390917000461186233L;

	public final ArrayList<StatisticsSection> sections;

	public StatisticsData(Node node) {
		sections = StatisticsSection.sectionsOf(node);
	}
}
