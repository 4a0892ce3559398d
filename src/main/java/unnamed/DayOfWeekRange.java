/*
 * Concrete day-of-week range that passes both days and the flag straight to its base.
 */
package unnamed;

import java.time.DayOfWeek;

public final class DayOfWeekRange extends DayOfWeekRangeBase {
    public DayOfWeekRange(DayOfWeek dayOfWeek, DayOfWeek dayOfWeek2, boolean z) {
        super(dayOfWeek, dayOfWeek2, z);
    }
}
