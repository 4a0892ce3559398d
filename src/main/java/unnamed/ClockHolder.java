/*
 * Holds a context together with a wall clock and a monotonic clock so they can be passed around as
 * one immutable bundle.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class ClockHolder {
   public final Context context;
   public final Clock wallClock;
   public final Clock monotonicClock;

   public ClockHolder(Context context, Clock wallClock, Clock monotonicClock) {
      this.context = context;
      this.wallClock = wallClock;
      this.monotonicClock = monotonicClock;
   }
}
