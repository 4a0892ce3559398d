package unnamed;

import com.google.android.gms.common.api.internal.zaaw;

public abstract class LockedTask implements Runnable {
   public final zaaw owner;

   public LockedTask(zaaw owner) {
      this.owner = owner;
   }

   public abstract void doWork();

   // Runs doWork() under the owner's lock unless the thread was interrupted;
   // runtime failures are handed to the owner.
   public final void run() {
      zaaw owner = this.owner;
      zaaw.zap(owner).lock();

      try {
         // Thread.interrupted also clears the flag, so later code on this thread no longer sees
         // that interrupt.
         if (!Thread.interrupted()) {
            this.doWork();
         }
      } catch (RuntimeException e) {
         zaaw.zak(owner).zam(e);
      } finally {
         // The unlock sits in finally, so the lock is released even when doWork throws an Error.
         zaaw.zap(owner).unlock();
      }
   }
}
