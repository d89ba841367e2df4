package com.belravel.nba.mobile.calendar.data;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Something that happens on a calendar day. The day is kept both as a calendar (date_cal) and as
 * an {@link EventDate}, which is the key the calendar data maps use.
 */
public class Event implements Serializable {

	private static final long serialVersionUID = 4154376418522651342L;

	private static final String NODE_DATE = "Date";
	private static final String ATTR_TIMESTAMP = "Timestamp";
	private static final String ATTR_TIME = "Time";
	private static final String ATTR_TEXT = "Text";

	/** ISO 8601 start as sent in the feed's Date node. */
	public String timestamp = "";
	/** Preformatted time and date text from the feed, used when the timestamp does not parse. */
	public String time = "";
	public String text_date = "";

	public GregorianCalendar date_cal;
	public EventDate date;

	/**
	 * Reads the Date child (Timestamp, Time and Text attributes). An event whose timestamp does not
	 * parse keeps a null date and date_cal.
	 */
	public Event(Node node) {
		Node dateNode = node.getChildWithName(NODE_DATE);
		timestamp = dateNode.getAttributeWithName(ATTR_TIMESTAMP);
		time = dateNode.getAttributeWithName(ATTR_TIME);
		text_date = dateNode.getAttributeWithName(ATTR_TEXT);
		try {
			Date parsed = DateFormatter.parseIso8601(timestamp);
			date_cal = new GregorianCalendar();
			date_cal.setTime(parsed);
			date = new EventDate(date_cal);
		} catch (ParseException e) {
			date_cal = null;
			date = null;
		}
	}

	public Event(Calendar cal) {
		date_cal = new GregorianCalendar();
		date_cal.setTimeInMillis(cal.getTimeInMillis());
		date = new EventDate(date_cal);
	}

	/**
	 * A calendar day (year, month as in {@link Calendar#MONTH}, day of month), ordered by date and
	 * usable as a map key.
	 */
	public static class EventDate implements Comparable<EventDate>, Serializable {

		private static final long serialVersionUID = -2313436215216718641L;

		public final int year;
		public final int month;
		public final int day;

		public EventDate(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		public EventDate(Calendar cal) {
			this(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		}

		public boolean monthEquals(EventDate other) {
			return other != null && year == other.year && month == other.month;
		}

		@Override
		public int compareTo(EventDate other) {
			if (year != other.year) {
				return year < other.year ? -1 : 1;
			}
			if (month != other.month) {
				return month < other.month ? -1 : 1;
			}
			if (day != other.day) {
				return day < other.day ? -1 : 1;
			}
			return 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof EventDate)) {
				return false;
			}
			EventDate other = (EventDate) o;
			return year == other.year && month == other.month && day == other.day;
		}

		@Override
		public int hashCode() {
			return (year * 12 + month) * 31 + day;
		}

		@Override
		public String toString() {
			return year + "-" + (month + 1) + "-" + day;
		}
	}
}
