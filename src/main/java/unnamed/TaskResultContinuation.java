/*
 * Continuation that hands a finished task and a TaskCompletionSource to one of three Utils
 * callbacks.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class TaskResultContinuation implements Continuation {
   // Selects which Utils callback handles the finished task
   public final int variant;
   public final TaskCompletionSource source;

   public TaskResultContinuation(int variant, TaskCompletionSource source) {
      this.variant = variant;
      this.source = source;
   }

   @Override
   public final Object then(Task task) {
      // Variant 0 goes to Utils.d and 1 goes to Utils.a. Every other value falls through to
      // Utils.c.
      switch (this.variant) {
         case 0: {
            return Utils.d(this.source, task);
         }
         case 1: {
            return Utils.a(this.source, task);
         }
      }
      return Utils.c(this.source, task);
   }
}
