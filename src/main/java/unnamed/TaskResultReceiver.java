/*
 * Turns a result code delivered to a result receiver into an integer result on a task completion
 * source.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
   public final TaskCompletionSource completionSource;

   public TaskResultReceiver(Handler handler, TaskCompletionSource completionSource) {
      super(handler);
      this.completionSource = completionSource;
   }

   // Maps result code 1 to -1, 2 to 0 and anything else to 1
   @Override
   public final void onReceiveResult(int resultCode, Bundle resultData) {
      TaskCompletionSource completionSource = this.completionSource;
      // Codes such as 0 or 3 fall through to 1. trySetResult leaves a task that is already
      // completed unchanged.
      if (resultCode != 1) {
         if (resultCode != 2) {
            completionSource.trySetResult(1);
         } else {
            completionSource.trySetResult(0);
         }
      } else {
         completionSource.trySetResult(-1);
      }

   }
}
