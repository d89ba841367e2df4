package com.belravel.nba.mobile.calendar.events;

/**
 * A row of the events list: an event of the venue calendar, drawn in one of the list's styles.
 */
public class EventRow {

	public enum Type { EVENT, SIMPLE_EVENT, HEADER }

	public final Type type;
	public final GameEventCombinedData event;

	public EventRow(Type type, GameEventCombinedData event) {
		this.type = type;
		this.event = event;
	}
}
