package com.belravel.nba.mobile.roster.coaches;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A team's coaching staff, one {@link Coach} per Coach node, in feed order.
 */
public class CoachRosterData extends ArrayList<Coach> implements Serializable {

	private static final long serialVersionUID = 6000791224364850373L;

	public CoachRosterData(Node node) {
		for (Node coach : node.getChildrenWithName("Coach")) {
			add(new Coach(coach));
		}
	}
}
