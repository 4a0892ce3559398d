/*
 * Choreographer frame callback that passes the frame time to one of two handlers picked by id. Id
 * 0 treats the target as a CancellableContinuation, and any other id treats it as a Runnable.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {

  public final int id;

  public final Object target;

  public FrameCallbackDispatcher(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    // The target's type must match the id, or the cast fails with ClassCastException when the
    // frame arrives rather than at construction.
    switch (this.id) {
      case 0:
        HandlerDispatcherKt.a(frameTimeNanos, (CancellableContinuation) target);
        break;
      default:
        TextInputServiceAndroid_androidKt.a(frameTimeNanos, (Runnable) target);
    }
  }
}
