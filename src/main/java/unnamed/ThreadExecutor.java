/*
 * An executor that hands each runnable to its target according to kind. Kind 0 casts the target to
 * a Handler and posts the runnable, and every other kind casts it to a Choreographer and passes
 * both to a text-input helper.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
   // 0 posts to a Handler, otherwise runs through a Choreographer
   public final int kind;
   public final Object target;

   public ThreadExecutor(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   public final void execute(Runnable runnable) {
      switch (this.kind) {
         case 0:
            ((Handler)this.target).post(runnable);
            return;
         default:
            TextInputServiceAndroid_androidKt.b((Choreographer)this.target, runnable);
      }
   }
}
