package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A list of venue events (the Event nodes of an events feed), in date order. An event that does
 * not parse is left out.
 */
public class EventsData extends ArrayList<VenueEvent> {

	private static final long serialVersionUID = 2603813806356207426L;

	public EventsData(Node node) {
		for (Node eventNode : node.getChildrenWithName("Event")) {
			try {
				add(new VenueEvent(eventNode));
			} catch (ParseException e) {
				DLog.e("Error parsing event", e);
			}
		}
		Collections.sort(this);
	}
}
