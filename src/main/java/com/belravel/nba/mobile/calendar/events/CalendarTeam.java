package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The app's own team as the venue calendar feed names it (the Team node), shown opposite each
 * game's opponent.
 */
public class CalendarTeam implements Serializable {

	private static final long serialVersionUID = -5296316694958146305L;

	public final String id;
	public final String name;
	public final String triCode;

	public CalendarTeam(Node node) {
		id = node.getAttributeWithName("Id");
		name = node.getAttributeWithName("Name");
		triCode = node.getAttributeWithName("TriCode");
	}
}
