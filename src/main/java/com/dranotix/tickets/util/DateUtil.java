/*
 * Turns an EventDate's string fields into Date values, display strings and countdowns. All parsing
 * goes through parseToDateInSystemTimeZone, which sets a time zone on a formatter from
 * TmxConstants and returns null instead of throwing. getEventDateTime builds a Date from the UTC
 * date-time, the local date-time, or separate date and time fields, in that order. The two
 * getFormattedDate overloads join localized date and time strings, use override texts when
 * present, and for multi-day events add an end part. The event time zone is used only when the JVM
 * knows its id. Millisecond offsets from now drive isGameDay, and makeIntervalTimeText renders a
 * duration through plural resources.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.EventDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * Zone for every *Utc field and for local date-time strings that end in "Z".
     */
    private static final String TIMEZONE_UTC = "UTC";

    private static final String FORMAT_DATE = "EEE, MMM d";

    /**
     * Joins the date and time within one endpoint; SEPARATOR_START_END joins the start and end
     * parts.
     */
    private static final String SEPARATOR_DATE_TIME = ", ";
    private static final String SEPARATOR_START_END = " - ";


    /**
     * Positive before the start and negative after it; 0 also stands for "unknown", which
     * isGameDay tests through NOT_AVAILABLE.
     */
    public static long getMillisToEventStart(EventDate eventDate) {
        return getMillisToEvent(eventDate, true);
    }

    public static long getMillisToEventEnd(EventDate eventDate) {
        return getMillisToEvent(eventDate, false);
    }

    /**
     * Reads only the UTC strings, with none of getEventDateTime's fallbacks, so an event with only
     * local fields gives 0.
     */
    private static long getMillisToEvent(EventDate eventDate, boolean startDate) {
        if (eventDate == null) {
            return 0;
        }
        String dateString = startDate ? eventDate.mDateTimeUtc : eventDate.mEndDatetimeUtc;
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }
        Date eventDateObj = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateString, TimeZone.getTimeZone(TIMEZONE_UTC));
        if (eventDateObj == null) {
            return 0;
        }
        // Difference from the current wall-clock time, in milliseconds.
        return eventDateObj.getTime() - new Date().getTime();
    }

    /**
     * Produces "<date>, <time>" for the start, and for multi-day events appends " - <date>,
     * <time>" for the end; with no event, the result is "".
     */
    public static String getFormattedDate(EventDate eventDate) {
        String formattedDateTime = "";
        if (eventDate != null) {
            // When this is null, getDateString and getTimeString return "", so only raw override
            // texts can appear in the result.
            TimeZone eventTimeZone = getTimeZoneIfAvailable(eventDate);

            Date startDate = getEventStartDate(eventDate);
            String formattedTimeZoneStartDate = getFormattedTimeZoneDate(eventDate, eventTimeZone, startDate);
            String formattedTimeZoneStartTime = getFormattedTimeZoneTime(eventDate, eventTimeZone, startDate);

            boolean dateAndTime = !TextUtils.isEmpty(formattedTimeZoneStartDate) && !TextUtils.isEmpty(formattedTimeZoneStartTime);
            if (dateAndTime) {
                formattedTimeZoneStartDate += SEPARATOR_DATE_TIME;
            }
            formattedTimeZoneStartDate += formattedTimeZoneStartTime;
            formattedDateTime = formattedTimeZoneStartDate;

            // The end part is added only if the start part produced text.
            if (eventDate.mIsMultiDayEvent && !TextUtils.isEmpty(formattedDateTime)) {
                Date endDate = getEventEndDate(eventDate);
                String formattedTimeZoneEndDate = getFormattedTimeZoneDate(eventDate, eventTimeZone, endDate);
                String formattedTimeZoneEndTime = getFormattedTimeZoneTime(eventDate, eventTimeZone, endDate);
                if (!TextUtils.isEmpty(formattedTimeZoneEndDate) && !TextUtils.isEmpty(formattedTimeZoneEndTime)) {
                    formattedTimeZoneEndDate += SEPARATOR_DATE_TIME;
                }
                formattedTimeZoneEndDate += formattedTimeZoneEndTime;
                if (!TextUtils.isEmpty(formattedTimeZoneEndDate)) {
                    formattedDateTime += SEPARATOR_START_END + formattedTimeZoneEndDate;
                }
            }
        }
        return formattedDateTime;
    }

    /**
     * Unlike the overload above, multi-day events show dates only ("<start date> - <end date>"),
     * and empty dates fall back to the yyyy-MM-dd prefix of the raw strings.
     */
    public static String getFormattedDate(Context context, EventDate eventDate) {
        String formattedDateTime = "";
        if (eventDate != null) {
            TimeZone eventTimeZone = getTimeZoneIfAvailable(eventDate);

            Date startDate = getEventStartDate(eventDate);
            String formattedTimeZoneStartDate = getFormattedTimeZoneDate(eventDate, eventTimeZone, startDate);
            String formattedTimeZoneStartTime = getFormattedTimeZoneTime(context, eventDate, eventTimeZone, startDate);

            boolean dateAndTime = !TextUtils.isEmpty(formattedTimeZoneStartDate) && !TextUtils.isEmpty(formattedTimeZoneStartTime);
            // The start time is dropped for multi-day events, so only the date is shown for that
            // endpoint.
            if (dateAndTime && !eventDate.mIsMultiDayEvent) {
                formattedTimeZoneStartDate += SEPARATOR_DATE_TIME;
            }
            if (!eventDate.mIsMultiDayEvent) {
                formattedTimeZoneStartDate += formattedTimeZoneStartTime;
            }
            // Covers a missing or unknown time zone: the raw date string is reparsed and formatted
            // in the device zone or the named zone.
            if (TextUtils.isEmpty(formattedTimeZoneStartDate)) {
                formattedTimeZoneStartDate = tryGetFormattedDateFromAvailableDatetimes(eventDate.mDateTime, eventDate.mDateTimeUtc, eventDate.mTimeZone);
            }
            formattedDateTime = formattedTimeZoneStartDate;

            if (eventDate.mIsMultiDayEvent && !TextUtils.isEmpty(formattedDateTime)) {
                Date endDate = getEventEndDate(eventDate);
                String formattedTimeZoneEndDate = getFormattedTimeZoneDate(eventDate, eventTimeZone, endDate);
                // The same raw-string fallback is applied to the end date, using the end fields.
                if (TextUtils.isEmpty(formattedTimeZoneEndDate)) {
                    formattedTimeZoneEndDate = tryGetFormattedDateFromAvailableDatetimes(eventDate.mEndDateTime, eventDate.mEndDatetimeUtc, eventDate.mTimeZone);
                }
                if (!TextUtils.isEmpty(formattedTimeZoneEndDate)) {
                    formattedDateTime += SEPARATOR_START_END + formattedTimeZoneEndDate;
                }
            }
        }
        return formattedDateTime;
    }

    /**
     * An override text is parsed as a time and shown in localized form, or shown verbatim if it
     * does not parse. Otherwise the given Date is used, or mTime is parsed when that Date is null.
     * The same start-side override and checks apply when an end Date is passed in.
     */
    private static String getFormattedTimeZoneTime(EventDate eventDate, TimeZone eventTimeZone, Date startDate) {
        String formattedTimeZoneStartTime = "";
        if (eventDate.mHasTimeOverride && !TextUtils.isEmpty(eventDate.mTimeOverrideText)) {
            Date startDateOverrideTime = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, eventDate.mTimeOverrideText, eventTimeZone);
            formattedTimeZoneStartTime = getTimeString(startDateOverrideTime, eventTimeZone);
            if (TextUtils.isEmpty(formattedTimeZoneStartTime)) {
                formattedTimeZoneStartTime = eventDate.mTimeOverrideText;
            }
        } else if (hasStartTime(eventDate)) {
            if (startDate == null && !TextUtils.isEmpty(eventDate.mTime)) {
                startDate = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, eventDate.mTime, eventTimeZone);
            }
            formattedTimeZoneStartTime = getTimeString(startDate, eventTimeZone);
        }
        return formattedTimeZoneStartTime;
    }

    /**
     * Same precedence as the overload above; the override path goes through
     * parseDateTimeStartOverride.
     */
    private static String getFormattedTimeZoneTime(Context context, EventDate eventDate, TimeZone eventTimeZone, Date startDate) {
        String formattedTimeZoneTime = "";
        if (eventDate.mHasTimeOverride && !TextUtils.isEmpty(eventDate.mTimeOverrideText)) {
            formattedTimeZoneTime = parseDateTimeStartOverride(context, eventDate, eventTimeZone);
        } else if (hasStartTime(eventDate)) {
            if (startDate == null && !TextUtils.isEmpty(eventDate.mTime)) {
                startDate = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, eventDate.mTime, eventTimeZone);
            }
            formattedTimeZoneTime = getTimeString(startDate, eventTimeZone);
        }
        return formattedTimeZoneTime;
    }

    /**
     * Returns the localized override time, or the override text itself when it cannot be parsed or
     * no zone is known.
     */
    private static String parseDateTimeStartOverride(Context context, EventDate eventDate, TimeZone eventTimeZone) {
        String dateTime = "";
        Date startDateOverrideTime = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, eventDate.mTimeOverrideText, eventTimeZone);
        String time = getTimeString(startDateOverrideTime, eventTimeZone);
        if (TextUtils.isEmpty(time)) {
            return eventDate.mTimeOverrideText;
        }
        dateTime = time;
        return dateTime;
    }

    /**
     * A date override wins over the computed Date; an unparseable override is shown verbatim.
     */
    private static String getFormattedTimeZoneDate(EventDate eventDate, TimeZone eventTimeZone, Date startDate) {
        String formattedTimeZoneStartDate;
        if (eventDate.mHasDateOverride && !TextUtils.isEmpty(eventDate.mDateOverrideText)) {
            Date startDateOverrideDate = parseToDateInSystemTimeZone(TmxConstants.DATE_FORMAT, eventDate.mDateOverrideText, eventTimeZone);
            formattedTimeZoneStartDate = getDateString(startDateOverrideDate, eventTimeZone);
            if (TextUtils.isEmpty(formattedTimeZoneStartDate)) {
                formattedTimeZoneStartDate = eventDate.mDateOverrideText;
            }
        } else {
            formattedTimeZoneStartDate = getDateString(startDate, eventTimeZone);
        }
        return formattedTimeZoneStartDate;
    }

    public static Date getEventStartDate(EventDate eventDate) {
        return getEventDateTime(eventDate, true);
    }

    public static Date getEventEndDate(EventDate eventDate) {
        return getEventDateTime(eventDate, false);
    }

    /**
     * Precedence: the UTC date-time, then the local date-time, then the date with an optional
     * time; each later step runs only if the earlier ones left null.
     */
    private static Date getEventDateTime(EventDate eventDate, boolean startDate) {
        if (eventDate == null) {
            return null;
        }
        TimeZone eventTimeZone = getTimeZoneIfAvailable(eventDate);
        Date dateTime = null;
        String dateTimeString = startDate ? eventDate.mDateTime : eventDate.mEndDateTime;
        String dateTimeStringUtc = startDate ? eventDate.mDateTimeUtc : eventDate.mEndDatetimeUtc;
        String dateString = startDate ? eventDate.mDate : eventDate.mEndDate;
        String timeString = startDate ? eventDate.mTime : eventDate.mEndTime;
        if (!TextUtils.isEmpty(dateTimeStringUtc)) {
            // parse from dateTimeUtc
            dateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateTimeStringUtc, TimeZone.getTimeZone(TIMEZONE_UTC));
        }
        // A trailing "Z" marks the local string as UTC, so it is not read in the event zone.
        if (dateTime == null && !TextUtils.isEmpty(dateTimeString)) {
            // parse from dateTime
            if (dateTimeString.endsWith("Z")) {
                dateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateTimeString, TimeZone.getTimeZone(TIMEZONE_UTC));
            } else {
                dateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_TIME_FORMAT, dateTimeString, eventTimeZone);
            }
        }
        // The date parses to midnight in the event zone; a time that parses to 19:30 sets hour 19
        // and minute 30 on that day, and the seconds stay 0.
        if (dateTime == null && !TextUtils.isEmpty(dateString)) {
            // parse from date and time with timezone
            dateTime = parseToDateInSystemTimeZone(TmxConstants.DATE_FORMAT, dateString, eventTimeZone);
            if (dateTime != null && !TextUtils.isEmpty(timeString)) {
                Date time = parseToDateInSystemTimeZone(TmxConstants.TIME_FORMAT, timeString, eventTimeZone);
                if (time != null) {
                    Calendar calendarDate = Calendar.getInstance(eventTimeZone);
                    calendarDate.setTime(dateTime);
                    Calendar calendarTime = Calendar.getInstance(eventTimeZone);
                    calendarTime.setTime(time);
                    int hour = calendarTime.get(Calendar.HOUR_OF_DAY);
                    int minutes = calendarTime.get(Calendar.MINUTE);
                    calendarDate.set(Calendar.HOUR_OF_DAY, hour);
                    calendarDate.set(Calendar.MINUTE, minutes);
                    dateTime = calendarDate.getTime();
                }
            }
        }
        return dateTime;
    }

    /**
     * True if any start source exists, even when none of them would parse.
     */
    static boolean hasStartTime(EventDate eventDate) {
        if (eventDate == null) {
            return false;
        }
        return !TextUtils.isEmpty(eventDate.mDateTimeUtc)
                || !TextUtils.isEmpty(eventDate.mDateTime)
                || !TextUtils.isEmpty(eventDate.mTime);
    }

    /**
     * End counterpart of hasStartTime, checking the three end fields.
     */
    static boolean hasEndTime(EventDate eventDate) {
        if (eventDate == null) {
            return false;
        }
        return !TextUtils.isEmpty(eventDate.mEndDatetimeUtc)
                || !TextUtils.isEmpty(eventDate.mEndDateTime)
                || !TextUtils.isEmpty(eventDate.mEndTime);
    }

    /**
     * Uses the device default zone; a time exactly on the hour gives false.
     */
    static boolean hasMinutes(Date dateTime) {
        if (dateTime == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        if (calendar == null) {
            return false;
        }
        calendar.setTime(dateTime);
        int minutes = calendar.get(Calendar.MINUTE);
        return minutes > 0;
    }

    /**
     * MEDIUM localized date in the device locale, shown in the given zone; "" if either argument
     * is null.
     */
    static String getDateString(Date date, TimeZone timeZone) {
        if (date == null || timeZone == null) {
            return "";
        }
        return DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)
                .withLocale(Locale.getDefault())
                .format(ZonedDateTime.ofInstant(date.toInstant(), timeZone.toZoneId()));
    }

    /**
     * SHORT localized time, e.g. hours and minutes only; "" on null input, the same as
     * getDateString.
     */
    private static String getTimeString(Date time, TimeZone timeZone) {
        if (time == null || timeZone == null) {
            return "";
        }
        return DateTimeFormatter
                .ofLocalizedTime(FormatStyle.SHORT)
                .withLocale(Locale.getDefault())
                .format(ZonedDateTime.ofInstant(time.toInstant(), timeZone.toZoneId()));
    }

    /**
     * setTimeZone changes the passed formatter itself, and that zone stays on it after the call.
     * Parse failures and null inputs (caught as NullPointerException) return null.
     */
    static Date parseToDateInSystemTimeZone(DateFormat format, String dateStringToParse, TimeZone timeZone) {
        final String TAG = "parseToDateInSystemTimeZone";
        try {
            format.setTimeZone(timeZone);
            return format.parse(dateStringToParse);
        } catch (ParseException | NullPointerException e) {
            Log.e(TAG, "Message: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param intervalTimeMilliSeconds time value in millisecond
     * @return interval string with largest unit such as 5 days, 3 hours, or 59 minutes
     */
    public static String makeIntervalTimeText(Context context, long intervalTimeMilliSeconds) {
        String timeString = "";
        if (context == null) {
            return timeString;
        }
        Resources resources = context.getResources();
        if (intervalTimeMilliSeconds < 1 * MILLIS_ONE_MINUTE) {
            long tempTime = intervalTimeMilliSeconds / MILLIS_ONE_SECOND;
            timeString = resources.getQuantityString(R.plurals.tickets_seconds, (int) tempTime, (int) tempTime);
        } else if (intervalTimeMilliSeconds < 2 * MILLIS_ONE_MINUTE) {
            timeString = resources.getQuantityString(R.plurals.tickets_minutes, 1);
        } else if (intervalTimeMilliSeconds < 1 * MILLIS_ONE_HOUR) {
            long tempTime = intervalTimeMilliSeconds / MILLIS_ONE_MINUTE;
            timeString = resources.getQuantityString(R.plurals.tickets_minutes, (int) tempTime, (int) tempTime);
        } else if (intervalTimeMilliSeconds < 2 * MILLIS_ONE_HOUR) {
            timeString = resources.getQuantityString(R.plurals.tickets_hours, 1);
        } else if (intervalTimeMilliSeconds < 1 * MILLIS_ONE_DAY) {
            long tempTime = intervalTimeMilliSeconds / MILLIS_ONE_HOUR;
            timeString = resources.getQuantityString(R.plurals.tickets_hours, (int) tempTime, (int) tempTime);
        } else if (intervalTimeMilliSeconds < 2 * MILLIS_ONE_DAY) {
            timeString = resources.getQuantityString(R.plurals.tickets_days, 1);
        } else {
            long tempTime = intervalTimeMilliSeconds / MILLIS_ONE_DAY;
            timeString = resources.getQuantityString(R.plurals.tickets_days, (int) tempTime, (int) tempTime);
        }
        return timeString;
    }

    /**
     * MILLIS_ONE_DAY is 86,400,000, which still fits in an int.
     */
    public static final int MILLIS_ONE_SECOND = 1000;
    public static final int MILLIS_ONE_MINUTE = 60 * MILLIS_ONE_SECOND;
    public static final int MILLIS_ONE_HOUR = 60 * MILLIS_ONE_MINUTE;
    public static final int MILLIS_ONE_DAY = 24 * MILLIS_ONE_HOUR;
    /**
     * Matches the 0 that getMillisToEvent returns when the start is missing or unparseable.
     */
    public static final int NOT_AVAILABLE = 0;

    /**
     * The passed flag is returned unchanged when no start is known. Otherwise the result is
     * whether the start is within 12 hours either side of now. A multi-day event that has already
     * started instead counts as game day while its end is still ahead, e.g. started 30 hours ago
     * with the end 5 hours away gives true.
     */
    public static boolean isGameDay(EventDate eventDate, boolean isGameDay) {
        long startDate = DateUtil.getMillisToEventStart(eventDate);
        if (eventDate != null && startDate != DateUtil.NOT_AVAILABLE) {
            isGameDay = Math.abs(startDate) < TimeUnit.HOURS.toMillis(12);
            if (eventDate.mIsMultiDayEvent && startDate < 0) {
                long endDate = DateUtil.getMillisToEventEnd(eventDate);
                isGameDay = endDate > DateUtil.NOT_AVAILABLE;
            }
        }
        return isGameDay;
    }

    /**
     * Checks membership first because TimeZone.getTimeZone maps unknown ids to GMT; here an
     * unknown id gives null instead.
     */
    static TimeZone getTimeZoneIfAvailable(EventDate eventDate) {
        String[] availableIds = TimeZone.getAvailableIDs();
        List<String> list = Arrays.asList(availableIds);

        TimeZone eventTimeZone = null;
        if (eventDate != null && list.contains(eventDate.mTimeZone)) {
            eventTimeZone = TimeZone.getTimeZone(eventDate.mTimeZone);
        }
        return eventTimeZone;
    }

    /**
     * Uses the local string unless it is empty, then the UTC one. DateFormat.parse reads only the
     * leading yyyy-MM-dd part and parses it in the device default zone. Any exception, including a
     * null string, yields "".
     */
    private static String tryGetFormattedDateFromAvailableDatetimes(String date, String utcDate, String timeZone) {

        String TAG = "tryGetFormattedDateFromAvailableDatetimes";
        String formattedDate = "";
        try {
            TimeZone eventTimeZone;
            if (TextUtils.isEmpty(timeZone)) {
                eventTimeZone = TimeZone.getDefault();
            } else {
                eventTimeZone = TimeZone.getTimeZone(timeZone);
            }

            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date formattedCheckDate = inputFormat.parse(TextUtils.isEmpty(date) ? utcDate : date);
            formattedDate = DateUtil.getDateString(formattedCheckDate, eventTimeZone);

        } catch (Exception e) {
            Log.e(TAG, "Message: " + e.getMessage());
        }

        return formattedDate;
    }
}
