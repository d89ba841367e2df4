/*
 * Base for timestamped calendar items. The constructor takes the start timestamp from the Date
 * attribute, or else from the Date child's Timestamp, and parses it into a Date, a
 * GregorianCalendar and an EventDate key. It also tries the optional EndTime and EndDate
 * attributes. isToday and isTomorrow compare the parsed calendar with the device clock.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event.EventDate;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UtcEvent {
    public String utc_string;
    public Date date;
    public String date_formatted;
    public String time_formatted;
    public GregorianCalendar date_cal;
    public EventDate eventDate;

    public String endTimeString;
    public Date endTime;
    public String endTimeFormatted;

    public String endDateString;
    public Date endDate;
    public String endDateFormatted;

    /**
     * Compares only the day-of-year numbers of the event and the current time. It needs date_cal,
     * which is set only when a start timestamp was found.
     */
    public boolean isToday() {
        GregorianCalendar tempCal = new GregorianCalendar();
        return (date_cal.get(Calendar.DAY_OF_YEAR) == tempCal.get(Calendar.DAY_OF_YEAR));
    }

    public boolean isTomorrow() {
        GregorianCalendar tempCal = new GregorianCalendar();
        return (date_cal.get(Calendar.DAY_OF_YEAR) == tempCal.get(Calendar.DAY_OF_YEAR) + 1);
    }

    public UtcEvent(Node rootNode) throws ParseException {
        utc_string = rootNode.getAttributeWithName("Date");

        if (utc_string.isEmpty() && rootNode.hasChildWithName("Date")){
            utc_string = rootNode.getChildWithName("Date").getAttributeWithName("Timestamp");
        }

        // With no timestamp from either source, date, date_cal, eventDate and every end field stay
        // null. A start timestamp that fails to parse is not caught and propagates as
        // ParseException. Formatting and end-field failures only blank their display strings.
        if (!utc_string.isEmpty()){
            date = DateFormatter.parseIso8601(this.utc_string);
            try {
                date_formatted = DateFormatter.formatDate(this.date, true);
                time_formatted = DateFormatter.formatTime(this.date, true);
            } catch (Exception e) {
                date_formatted = "";
                time_formatted = "";
            }
            date_cal = new GregorianCalendar();
            date_cal.setTime(this.date);
            eventDate = new EventDate(date_cal);
            endTimeString = rootNode.getAttributeWithName("EndTime");
            try {
                endTime = DateFormatter.parseIso8601(endTimeString);
                endTimeFormatted = DateFormatter.formatTime(endTime, true);
            } catch (Exception e) {
                endTimeFormatted = "";
            }

            endDateString = rootNode.getAttributeWithName("EndDate");
            try {
                endDate = DateFormatter.parseIso8601(endDateString);
                endDateFormatted = DateFormatter.formatDate(endDate, true);
            } catch (Exception e) {
                endDateFormatted = "";
            }
        }
    }
}
