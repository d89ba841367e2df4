/*
 * Fills the per-day map from every Event child of the root node, turning each into a VenueEvent
 * and adding it through the overloaded put. That put also updates the earliest, latest and
 * next-future references and the current-month flag as events arrive. The month and week queries
 * then compare only those cached extremes against a given calendar, without scanning the map.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event.EventDate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

/** Groups venue events by the day they take place on, and keeps track of
 * the earliest, latest and next upcoming event.
 */
public class VenueCalendarData extends HashMap<EventDate,ArrayList<VenueEvent>>{
	
	private static final long serialVersionUID = -3145214214915839170L;

	private UtcEvent min = null;
	private UtcEvent max = null;
	private UtcEvent nextFuture = null;
	
	private boolean hasEventInCurrentMonth = false;
	
	/**
	 * Captured once when the map is created, so "today" and the current month do not advance for a
	 * long-lived instance.
	 */
	private EventDate today = new EventDate(new GregorianCalendar());
	
	public String scheduleDownloadUrl;
	
	public VenueCalendarData(com.belravel.common.android.xml.Node rootNode) {
		this.scheduleDownloadUrl = rootNode.getTextForChild("AndroidScheduleDownload");
		ArrayList<com.belravel.common.android.xml.Node> nodes = rootNode.getChildrenWithName(NODE_EVENT);
		
		for (com.belravel.common.android.xml.Node node : nodes) {
			try {
				VenueEvent e = new VenueEvent(node);
				// An event whose timestamp fails to parse is logged and skipped, and the rest
				// still load.
				this.put(e.eventDate, e);
			} catch (ParseException e) {
				DLog.e("Error parsing game", e);
			}
		}
		
	}
	
	/**
	 * This overload takes one event rather than a list, so it does not replace HashMap.put, and
	 * events with the same EventDate accumulate in one list. On ties, the first event added stays
	 * min, max and next-future. Only keys that compare after today count as future.
	 */
	public VenueEvent put(EventDate key, VenueEvent value) {
		
		if (min == null ||
			min.eventDate.compareTo(key) > 0)
			min = value;
		
		if (max == null ||
			max.eventDate.compareTo(key) < 0)
			max = value;
		
		if (key.monthEquals(today))
			hasEventInCurrentMonth = true;
		
		if (today.compareTo(key) < 0) {
			// this event is in the future
			if (nextFuture == null || key.compareTo(nextFuture.eventDate) < 0)
				// we have no 'next future event', or this event happens before the current 'next future event'
				// so set this event as the new next future event
				nextFuture = value;
		}
		
		// Also covers a key mapped to null, so the list fetched next is never null.
		if (!super.containsKey(key) || super.get(key) == null)
			super.put(key, new ArrayList<VenueEvent>());
		
		ArrayList<VenueEvent> eventsHere = super.get(key);
		eventsHere.add(value);
		
		return value;
	}
	
	public ArrayList<VenueEvent> get(GregorianCalendar key) {
		return super.get(new EventDate(key));
	}
	
	public UtcEvent getEarliestEvent() {
		return min;
	}
	
	public UtcEvent getLatestEvent() {
		return max;
	}
	
	public UtcEvent getNextFutureEvent() {
		return nextFuture;
	}
	
	public boolean hasEventInCurrentMonth() {
		return hasEventInCurrentMonth;
	}
	
	public boolean hasEventAfterMonth(GregorianCalendar which) {
		EventDate compare = new EventDate(which);
		return max != null && (max.eventDate.year > compare.year || max.eventDate.year == compare.year && max.eventDate.month > compare.month);
	}
	
	public boolean hasEventBeforeMonth(GregorianCalendar which) {
		EventDate compare = new EventDate(which);
		return min != null && (min.eventDate.year < compare.year || min.eventDate.year == compare.year && min.eventDate.month < compare.month);
	}
	
	public boolean hasEventAfterWeek(GregorianCalendar which) {
		EventDate compare = new EventDate(which);
		// Unlike hasEventAfterMonth, an event in the same month counts here. With equal years and
		// both months 5, the month check is false and this one is true. hasEventBeforeWeek differs
		// from hasEventBeforeMonth in the same way.
		return max != null && (max.eventDate.year > compare.year || max.eventDate.year == compare.year && max.eventDate.month >= compare.month);
	}
	
	public boolean hasEventBeforeWeek(GregorianCalendar which) {
		EventDate compare = new EventDate(which);
		return min != null && (min.eventDate.year < compare.year || min.eventDate.year == compare.year && min.eventDate.month <= compare.month);
	}
	
	private static final String NODE_EVENT = "Event";
	
}
