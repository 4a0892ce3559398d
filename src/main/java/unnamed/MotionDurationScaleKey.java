/*
 * Returns the MotionDurationScale coroutine context key; the argument does not affect the result.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;

public abstract class MotionDurationScaleKey {
   public static CoroutineContext.Key getScaleKey(MotionDurationScale scale) {
      return MotionDurationScale.Key;
   }
}
