package com.belravel.common.android.ui.calendar;

import android.view.View;

import java.util.GregorianCalendar;

/**
 * Supplies CalendarView with the view of each day and learns which day is selected.
 */
public interface CalendarAdapter {

    void selectDay(GregorianCalendar day);

    View getDay(GregorianCalendar day, boolean isCurrentMonth, boolean isSelected, boolean isToday);
}
