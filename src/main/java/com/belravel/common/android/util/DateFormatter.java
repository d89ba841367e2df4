/*
 * Turns Date values and epoch-millisecond timestamps into display strings using shared static
 * SimpleDateFormat patterns, java.time patterns or ICU relative phrases, and parses ISO-8601 text
 * through Joda-Time. getRelativeString first asks useRelativeDate whether less than 24 hours have
 * passed; if so it picks "now", minutes or hours using the same withinMinute/withinHour thresholds
 * as formatDateToString, and otherwise hands off to formatDateTime. Any failure in that path ends
 * with the caller's fallback SimpleDateFormat. The static formatters use the device's default
 * locale and time zone, except DATE_PARSER_ISO_8601, which the static block pins to UTC.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.icu.text.RelativeDateTimeFormatter;
import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateFormatter {

    /**
     * The quoted 'Z' is literal text, not an offset field, so this pattern reads only timestamps
     * ending in a literal Z and cannot read an offset such as +02:00.
     */
    public static final SimpleDateFormat DATE_PARSER_ISO_8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    static {
        // Without UTC the fields would be read in the device zone and the literal Z would be
        // ignored, shifting every parsed time by the local offset.
        DATE_PARSER_ISO_8601.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Four or more M letters print the full month name; the trailing comments on these fields show
     * sample output for the same date.
     */
    public static SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("MMMMMMMMM d',' yyyy");// September 1, 2009
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT = new SimpleDateFormat("MMM d',' yyyy");// Sep 1, 2009
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_AUS = new SimpleDateFormat("d MMM yyyy");// 1 Sep 2009
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR = new SimpleDateFormat("MMM d");// Sep 1
    public static SimpleDateFormat DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS = new SimpleDateFormat("d MMM");// 1 Sep
    public static SimpleDateFormat DATE_FORMATTER_DOW = new SimpleDateFormat("EEE',' MMM d',' yyyy"); //Tue, Sep 1, 2009
    public static SimpleDateFormat DATE_FORMATTER_DOW_AUS = new SimpleDateFormat("EEE d MMM yyyy");
    public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT = new SimpleDateFormat("EEE',' MMM d',' yyyy");//Tue, Sep 1, 2009
    public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR = new SimpleDateFormat("EEE',' MMM d");//Tue, Sep 1
    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_NO_YEAR = new SimpleDateFormat("EEE MMM d");//Tue Sep 1
    public static SimpleDateFormat DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS = new SimpleDateFormat("EEE',' d MMM");//Tue, 1 Sep
    public static SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR = new SimpleDateFormat("EEE',' MMM d h:mm a");//Tue, Sep 1 11:30 PM
    public static SimpleDateFormat DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS = new SimpleDateFormat("EEE',' d MMM h:mm a");//Tue, 1 Sep 11:30 PM
    public static SimpleDateFormat DATE_FORMATTER_NUMERIC = new SimpleDateFormat("M'/'d'/'yyyy");//9/1/2009
    public static SimpleDateFormat DATE_FORMATTER_NUMERIC_AUS = new SimpleDateFormat("d'/'M'/'yyyy");//1/9/2009
    public static SimpleDateFormat DATE_FORMATTER_ISO_8601 = new SimpleDateFormat("yyyy'-'MM'-'dd");//2018-12-03
    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_ONLY = new SimpleDateFormat("MMM d,");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_TIME_SEPARATED = new SimpleDateFormat("MMM d, h:mm a");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_ONLY_SEPARATOR = new SimpleDateFormat("M'/'d");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_TIME = new SimpleDateFormat("MMM d - h:mm a");
    public static SimpleDateFormat DATE_FORMATTER_MONTH_DAY_YEAR_TIME = new SimpleDateFormat("MMM d, yyyy, h:mm a");
    /**
     * Three spaces separate the date from the time, and z appends the short name of the default
     * time zone.
     */
    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_DAY_TIME_TZ = new SimpleDateFormat("EEE M'/'d   h':'mm a z");// EEE means day of the week text
    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_DAY_ONLY_SEPARATOR = new SimpleDateFormat("EEE M'/'d");// EEE means day of the week text
    public static SimpleDateFormat DATE_FORMATTER_DOW_MM_DAY_ONLY_SEPARATOR = new SimpleDateFormat("EEE MM'/'d");// EEE means day of the week text
    public static SimpleDateFormat DATE_FORMATTER_DOW_MM_DAY_TIME_TZ = new SimpleDateFormat("EEE MM'/'d   h':'mm a z");// EEE means day of the week text
    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_DAY_TIME = new SimpleDateFormat("EEEE, MMM d | h:mm a");
    /**
     * The embedded newline makes this a two-line string, with a leading space before the time.
     */
    public static SimpleDateFormat DATE_FORMATTER_DOW_MONTH_DAY_TIME_TWO_LINES = new SimpleDateFormat("EEEE, MMM d \n h:mm a");

    public static SimpleDateFormat DATE_FORMATTER_MONTH_ONLY = new SimpleDateFormat("MMM");
    public static SimpleDateFormat DATE_FORMATTER_DAY_ONLY = new SimpleDateFormat("d");
    public static SimpleDateFormat DATE_FORMATTER_WEEK_TIME_ONLY = new SimpleDateFormat("EEEE h:mm a");

    public static SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("h':'mm a");
    public static SimpleDateFormat TIME_FORMATTER_TZ = new SimpleDateFormat("h':'mm a z");

    public static SimpleDateFormat DATE_FORMATTER_SCHED_CAL_ACC = new SimpleDateFormat("EEEE',' MMMM d");// Sunday, September 1

    /**
     * Joda's dateTimeNoMillis accepts yyyy-MM-ddTHH:mm:ss followed by Z or a numeric offset, with
     * no fractional seconds. Any exception is rethrown as ParseException with error offset -1.
     */
    public static Date parseIso8601(String dateTime) throws ParseException {
        try {
            DateTime dt = ISODateTimeFormat.dateTimeNoMillis().parseDateTime(dateTime);
            return dt.toDate();
        } catch (Exception e) {
            throw new ParseException(e.getMessage(), -1);
        }
    }

    /**
     * A null or empty pattern selects the fallback SimpleDateFormat. Otherwise the date is shifted
     * to the system default zone and formatted with java.time pattern letters, which differ from
     * SimpleDateFormat's in places. An invalid pattern surfaces as a ParseException.
     */
    public static String formatDateTime(Date date, String pattern, SimpleDateFormat fallback) throws ParseException {
        try {
            if (TextUtils.isEmpty(pattern)) { //fallback
                Log.d("FORMAT_DATE", "Date/Time - use fallback format");
                return fallback.format(date);
            } else {
                ZonedDateTime dateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
                // The date is formatted twice: once for the debug log and once for the return
                // value.
                Log.d("FORMAT_DATE", "Date/Time - format [ " + pattern + " ], display - [ " + dateTime.format(formatter) + " ]");
                return dateTime.format(formatter);
            }
        } catch 
            (Exception e) {
            throw new ParseException(e.getMessage(), -1);
        }
    }

    /**
     * Picks between "11:30 PM" and the same time followed by the default zone's short name.
     */
    public static String formatTime(Date date, boolean showTimeZone)
            throws ParseException {
        SimpleDateFormat sdf = showTimeZone ? TIME_FORMATTER_TZ: TIME_FORMATTER;
        return sdf.format(date);
    }

    public static String formatDate(Date date, boolean showDayOfWeek)
            throws ParseException {
        SimpleDateFormat sdf = showDayOfWeek ? DATE_FORMATTER_DOW : DATE_FORMATTER;
        return sdf.format(date);
    }

    public static String formatDate(Date date, SimpleDateFormat dateFormatter) throws ParseException {
        return dateFormatter.format(date);
    }

    /**
     * The timestamp is epoch milliseconds; output looks like "Tue, Sep 1, 2009".
     */
    public static String formatShortDate(long timestamp)
            throws ParseException {
        Date date = new Date(timestamp);
        String d = DATE_FORMATTER_DOW_SHORT.format(date);
        return d;
    }

    public static String formatNumericDate(Date date) throws ParseException {
        String d = DATE_FORMATTER_NUMERIC.format(date);
        return d;
    }

    public static String formatDateMonthDayOnly(Date date) {
        String d = DATE_FORMATTER_MONTH_DAY_ONLY.format(date);
        return d;
    }

    /**
     * Builds a new SimpleDateFormat on each call. An invalid pattern throws
     * IllegalArgumentException from the constructor, which is not converted to ParseException.
     */
    public static String formatDateCustom(Date date, String pattern) throws ParseException {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern);
        String d = dateFormatter.format(date);
        return d;
    }

    /**
     * The age is now minus timestamp, so a future timestamp gives a negative diff and reads as
     * "now". Example: a diff of 150000 ms fails withinMinute, passes withinHour, and gives minutes
     * = 2 for the date_min_ago string. A diff of 5400000 ms gives hours = 1. A diff of a day or
     * more prints "Sep 1, 2009" style text.
     */
    static public String formatDateToString(Context context, long timestamp)
            throws ParseException {
        Date date = new Date(timestamp);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        long currentMillis = System.currentTimeMillis();
        long diff = currentMillis - timestamp;

        if (withinMinute(diff))
            return context.getString(R.string.date_now);

        else if (withinHour(diff)) {
            // Integer division truncates, so 119 seconds reads as 1 minute.
            long minutes = diff / (1000 * 60);
            return String.format(context.getString(R.string.date_min_ago), Long.toString(minutes));
        } else if (within24Hours(diff)) {
            long hours = (diff / (1000 * 60 * 60));
            if (hours == 1)
                return String.format(context.getString(R.string.date_hr_ago),
                        Long.toString(hours));
            else
                return String.format(context.getString(R.string.date_hr_ago),
                        Long.toString(hours));
        } else {
            String d = DATE_FORMATTER_MONTH_SHORT.format(date);
            return d;
        }
    }

    /**
     * True for anything under 24 hours old, including every date in the future.
     */
    public static boolean useRelativeDate(Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        long currentMillis = System.currentTimeMillis();
        long diff = currentMillis - date.getTime();

        return within24Hours(diff);
    }

    /**
     * ICU's formatter uses the default locale. Example: a date 7200000 ms old gives hours = 2,
     * formatted as the last-direction phrase for 2 hours. Exceptions from either branch return
     * fallback.format(date); a null fallback therefore throws from inside the catch block.
     */
    public static String getRelativeString(Date date, String pattern, SimpleDateFormat fallback) throws ParseException {
        try {
            if (useRelativeDate(date)) {
                Log.d("FORMAT_DATE", "getRelativeString() called ");
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(date);

                long currentMillis = System.currentTimeMillis();
                long diff = currentMillis - date.getTime();
                RelativeDateTimeFormatter dateFormatter = RelativeDateTimeFormatter.getInstance();

                if (withinMinute(diff))
                    return dateFormatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.NOW);

                else if (withinHour(diff)) {
                    long minutes = diff / (1000 * 60);
                    return dateFormatter.format(minutes, RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.MINUTES);
                } else {
                    // Reached only for ages from one hour up to just under 24 hours, so hours runs
                    // from 1 to 23.
                    long hours = (diff / (1000 * 60 * 60));
                    return dateFormatter.format(hours, RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.HOURS);
                }
            } else {
                return formatDateTime(date, pattern, fallback);
            }
        } catch (Exception e) {
            return fallback.format(date);
        }
    }

    /**
     * Strict less-than: exactly 86400000 ms is not within 24 hours. The product fits in an int.
     */
    public static boolean within24Hours(long diff) {
        if (diff < 24 * 60 * 60 * 1000)
            return true;
        else
            return false;
    }

    /**
     * Strict: exactly 3600000 ms falls through to the hours branch in callers.
     */
    private static boolean withinHour(long diff) {
        if (diff < 60 * 60 * 1000)
            return true;
        else
            return false;
    }

    /**
     * Strict: exactly 60000 ms counts as one minute, not "now".
     */
    private static boolean withinMinute(long diff) {
        if (diff < 60 * 1000)
            return true;
        else
            return false;
    }

}
