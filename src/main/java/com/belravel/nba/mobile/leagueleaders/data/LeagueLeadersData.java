package com.belravel.nba.mobile.leagueleaders.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.data.StatisticsSection;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The league's stat leaders: one section per category (a Group node: the category heading, its
 * stat columns and the leading players).
 */
public class LeagueLeadersData implements Serializable {

	private static final long serialVersionUID = -4683197616532339410L;

	public final ArrayList<StatisticsSection> sections;

	public LeagueLeadersData(Node node) {
		sections = StatisticsSection.sectionsOf(node);
	}
}
