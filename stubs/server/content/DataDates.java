// The stand-in servers' date rule (content stand-in and gateway stand-in): their data were written for
// 2026-12-15. Run on a later day, each date from that day on is served moved forward by the days since,
// so what was upcoming stays upcoming by as much; earlier dates are served as written (they stay past).
package server.content;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataDates {

    /** The day the stand-ins' data were written for. */
    public static final LocalDate WRITTEN = LocalDate.of(2026, 12, 15);

    /** Days from {@link #WRITTEN} to the day this class was loaded (0 before it). */
    public static final long DAYS = Math.max(0, ChronoUnit.DAYS.between(WRITTEN, LocalDate.now()));

    private static final String MONTHS = "JanFebMarAprMayJunJulAugSepOctNovDec";

    /** 2026-12-20 (alone or in a timestamp), and the shown forms "Sun, Dec 20", "Dec 20, 2026", "Sun, Dec 20, 2026". */
    private static final Pattern DATE = Pattern.compile("(?<!\\d)(20\\d\\d)-(\\d\\d)-(\\d\\d)(?!\\d)"
            + "|\\b(?:(Mon|Tue|Wed|Thu|Fri|Sat|Sun), )?(Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec) (\\d{1,2})(?:, (20\\d\\d))?\\b");

    private DataDates() {
    }

    /** The day as the stand-ins serve it today. */
    public static LocalDate shift(LocalDate day) {
        return day.isBefore(WRITTEN) ? day : day.plusDays(DAYS);
    }

    /** The text with each date in it served as {@link #shift(LocalDate)} says. */
    public static String shift(String text) {
        if (DAYS == 0) return text;
        Matcher m = DATE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(replace(m)));
        }
        return m.appendTail(out).toString();
    }

    private static String replace(Matcher m) {
        try {
            if (m.group(1) != null) {
                return shift(LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))).toString();
            }
            String weekday = m.group(4), year = m.group(7);
            if (weekday == null && year == null) return m.group();
            int month = MONTHS.indexOf(m.group(5)) / 3 + 1, dayOfMonth = Integer.parseInt(m.group(6));
            LocalDate day = null;
            if (year != null) {
                day = LocalDate.of(Integer.parseInt(year), month, dayOfMonth);
            } else {
                // without a year: the one nearest the day the data were written for
                for (int y = WRITTEN.getYear() - 1; y <= WRITTEN.getYear() + 1; y++) {
                    try {
                        LocalDate candidate = LocalDate.of(y, month, dayOfMonth);
                        if (day == null || Math.abs(ChronoUnit.DAYS.between(WRITTEN, candidate)) < Math.abs(ChronoUnit.DAYS.between(WRITTEN, day))) day = candidate;
                    } catch (DateTimeException e) {
                        // no such day that year
                    }
                }
            }
            if (day == null || weekday != null && !weekday.equals(day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US))) return m.group();
            LocalDate shown = shift(day);
            return (weekday != null ? shown.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US) + ", " : "")
                    + MONTHS.substring(3 * shown.getMonthValue() - 3, 3 * shown.getMonthValue()) + " " + shown.getDayOfMonth()
                    + (year != null ? ", " + shown.getYear() : "");
        } catch (DateTimeException e) {
            return m.group();
        }
    }
}
