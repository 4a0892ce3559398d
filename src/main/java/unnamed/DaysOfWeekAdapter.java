/*
 * Supplies one column per day of the week to a list-style view, starting from a chosen first day
 * and wrapping around. getItem gives the Calendar day constant for a position. getView inflates or
 * reuses a TextView and labels it with the day's localized name, plus a content description built
 * from the full name. getView mutates the one Calendar instance to produce each label.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public final class DaysOfWeekAdapter extends BaseAdapter {
    public final Calendar calendar = CalendarUtils.getCalendar(null);
    /**
     * Calendar field 7 is DAY_OF_WEEK, so this is the largest day value, 7 in the Gregorian
     * calendar, and it also sets the number of columns.
     */
    public final int daysInWeek = calendar.getMaximum(7);
    public final int firstDayOfWeek;
    /**
     * Style 4 is Calendar.NARROW_FORMAT, used from API 26 on. Below that, style 1, Calendar.SHORT,
     * is used.
     */
    public static final int DAY_FORMAT_STYLE = Build.VERSION.SDK_INT >= 26 ? 4 : 1;

    public DaysOfWeekAdapter() {
        Calendar calendar = this.calendar;
        // The default constructor reads the first day from the same calendar used for labels.
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public Object getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        // Example: a first day of 2 (Monday) at position 6 gives 8, which is above 7 and wraps to
        // 1 (Sunday).
        int dayOfWeek = this.firstDayOfWeek + i;
        int daysInWeek = this.daysInWeek;
        return Integer.valueOf(dayOfWeek > daysInWeek ? dayOfWeek - daysInWeek : dayOfWeek);
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int dayOfWeek = this.firstDayOfWeek + i;
        int daysInWeek = this.daysInWeek;
        // Wrap past the last day back to the start of the week.
        if (dayOfWeek > daysInWeek) {
            dayOfWeek -= daysInWeek;
        }
        Calendar calendar = this.calendar;
        // The calendar is set to this day before both name lookups. Style 2 below is
        // Calendar.LONG, giving the full name for the description.
        calendar.set(7, dayOfWeek);
        textView.setText(calendar.getDisplayName(7, DAY_FORMAT_STYLE, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }

    /**
     * Takes the first day as given instead of from the calendar.
     */
    public DaysOfWeekAdapter(int i) {
        this.firstDayOfWeek = i;
    }
}
