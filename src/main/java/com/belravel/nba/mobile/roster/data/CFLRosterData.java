package com.belravel.nba.mobile.roster.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A CFL roster: one table section per Group of the feed (offence, defence, special teams...).
 */
public class CFLRosterData implements Serializable {

	private static final long serialVersionUID = 3920455613924517034L;

	public final ArrayList<StatisticsSection> sections;

	public CFLRosterData(Node node) {
		sections = StatisticsSection.sectionsOf(node);
	}
}
