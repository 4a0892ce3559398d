/*
 * Turns one or two epoch-millisecond values into display strings, in either a month-day or a
 * year-month-day form. formatRange picks the form by comparing the two years, and formatSingleDate
 * compares the year with today's. Both end in formatMonthDay or formatYearMonthDay. On API 24 and
 * up these use CalendarUtils skeleton formats; below that they use a localized pattern from
 * CalendarUtils.dateFormat.
 */
package unnamed;

import android.os.Build;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Formats single dates and date ranges with Locale.getDefault(), leaving out the year where it is the current one.
public abstract class DateRangeFormatter {
    public static Pair<String, String> formatRange(Long start, Long end) {
        Pair<String, String> pair;
        if (start == null && end == null) {
            pair = Pair.create(null, null);
        } else if (start == null) {
            pair = Pair.create(null, formatSingleDate(end));
        } else if (end == null) {
            pair = Pair.create(formatSingleDate(start), null);
        } else {
            Calendar today = CalendarUtils.todayCalendar();
            Calendar startCalendar = CalendarUtils.newCalendar(null);
            startCalendar.setTimeInMillis(start.longValue());
            Calendar endCalendar = CalendarUtils.newCalendar(null);
            endCalendar.setTimeInMillis(end.longValue());
            // Calendar field 1 is Calendar.YEAR. If both dates fall in the current year, both
            // sides drop the year. If they share a past or future year, only the end shows it, so
            // a range from 3 to 9 March of another year gives a start without a year and an end
            // with one. If the years differ, both sides show the year.
            pair = startCalendar.get(1) == endCalendar.get(1) ? startCalendar.get(1) == today.get(1) ? Pair.create(formatMonthDay(start.longValue(), Locale.getDefault()), formatMonthDay(end.longValue(), Locale.getDefault())) : Pair.create(formatMonthDay(start.longValue(), Locale.getDefault()), formatYearMonthDay(end.longValue(), Locale.getDefault())) : Pair.create(formatYearMonthDay(start.longValue(), Locale.getDefault()), formatYearMonthDay(end.longValue(), Locale.getDefault()));
        }
        return pair;
    }

    public static String formatSingleDate(long millis) {
        Calendar today = CalendarUtils.todayCalendar();
        Calendar calendar = CalendarUtils.newCalendar(null);
        calendar.setTimeInMillis(millis);
        return today.get(1) == calendar.get(1) ? formatMonthDay(millis, Locale.getDefault()) : formatYearMonthDay(millis, Locale.getDefault());
    }

    public static String formatMonthDay(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return CalendarUtils.skeletonFormat("MMMd", locale).format(new Date(millis));
        }
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat)CalendarUtils.dateFormat(2, locale);
        String pattern = simpleDateFormat.toPattern();
        // Cuts the year and its surrounding separators out of the localized pattern.
        int yearIndex = CalendarUtils.findCharIndex(1, 0, pattern, "yY");
        if (yearIndex < pattern.length()) {
            int nextFieldIndex = CalendarUtils.findCharIndex(1, yearIndex, pattern, "EMd");
            // The comma joins the backward search set only when a day, month or weekday field was
            // found after the year.
            int previousFieldIndex = CalendarUtils.findCharIndex(-1, yearIndex, pattern, nextFieldIndex < pattern.length() ? "EMd,": "EMd");
            // The text strictly between the two stops, which holds the year, is swapped for one
            // space, and String.replace swaps every occurrence of that text. trim then removes the
            // space when the year stood at either end of the pattern.
            pattern = pattern.replace(pattern.substring(previousFieldIndex + 1, nextFieldIndex), " ").trim();
        }
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(new Date(millis));
    }

    public static String formatYearMonthDay(long millis, Locale locale) {
        // Below API 24 the localized pattern is used as it is, year included.
        return Build.VERSION.SDK_INT >= 24 ? CalendarUtils.skeletonFormat("yMMMd", locale).format(new Date(millis)) : CalendarUtils.dateFormat(2, locale).format(new Date(millis));
    }
}
