package com.belravel.common.android.ui.calendar;

import java.util.GregorianCalendar;

/** Told when a day of the calendar was tapped. */
public interface OnCalendarClickListener {

    void onCalendarClick(CalendarView calendar, GregorianCalendar day);
}
