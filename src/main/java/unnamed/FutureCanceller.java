/*
 * A Runnable that cancels the held future with mayInterruptIfRunning set to false, so a task that
 * is already running is allowed to finish.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureCanceller implements Runnable {
   public final Future future;

   public FutureCanceller(ScheduledFuture future) {
      this.future = future;
   }

   @Override
   public final void run() {
      this.future.cancel(false);
   }
}
