/*
 * Interface that schedules work described by a ReflectedField and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    ScheduledFuture schedule(ReflectedField reflectedField);
}
