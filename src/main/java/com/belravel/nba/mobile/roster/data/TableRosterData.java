package com.belravel.nba.mobile.roster.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A roster shown as tables: one section per Group of the feed.
 */
public class TableRosterData implements Serializable {

	private static final long serialVersionUID = -1861150428395302467L;

	public final ArrayList<StatisticsSection> sections;

	public TableRosterData(Node node) {
		sections = StatisticsSection.sectionsOf(node);
	}
}
