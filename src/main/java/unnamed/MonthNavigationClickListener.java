/*
 * A click handler that scrolls the calendar to the month after the first visible one, if such a
 * month exists.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
   public final MaterialCalendar calendar;
   public final com.google.android.material.datepicker.k adapter;

   public MonthNavigationClickListener(MaterialCalendar calendar, com.google.android.material.datepicker.k adapter) {
      this.calendar = calendar;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View v) {
      MaterialCalendar calendar = this.calendar;
      // Positions count months from the adapter's start month. If the first visible position is 4,
      // month is 5, and field 2 (Calendar.MONTH) moves a copy of the start month forward five
      // months. On the last position nothing happens.
      int month = calendar.getLayoutManager().findFirstVisibleItemPosition() + 1;
      if (month < calendar.recyclerView.getAdapter().getItemCount()) {
         Calendar c = CalendarUtils.dayCopy(this.adapter.d.getStart().a);
         c.add(2, month);
         calendar.setCurrentMonth(new CalendarMonth(c));
      }
   }
}
