package com.belravel.nba.mobile.calendar.data;

import java.util.GregorianCalendar;

/**
 * What a calendar screen asks of its data: the first, last and next upcoming event, and whether
 * there is anything to page to before or after a month.
 */
public interface CalendarData {

	Event getEarliestEvent();

	Event getLatestEvent();

	Event getNextFutureEvent();

	boolean hasEventInCurrentMonth();

	boolean hasEventAfterMonth(GregorianCalendar cal);

	boolean hasEventBeforeMonth(GregorianCalendar cal);
}
