package com.belravel.nba.mobile.fantasy.tracker.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fantasy stats of the tracked players: this week's and the season's, each as position groups
 * (the Week and Season children of the feed).
 */
public class FantasyTeamData implements Serializable {

	private static final long serialVersionUID = 4717283125093376711L;

	public final ArrayList<FantasyTeamSection> week_sections;
	public final ArrayList<FantasyTeamSection> season_sections;

	public FantasyTeamData(Node node) {
		week_sections = FantasyTeamSection.sectionsOf(node.getChildWithName("Week"));
		season_sections = FantasyTeamSection.sectionsOf(node.getChildWithName("Season"));
	}
}
