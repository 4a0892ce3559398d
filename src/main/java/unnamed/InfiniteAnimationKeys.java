/*
 * Gives access to the coroutine context key of InfiniteAnimationPolicy.
 */
package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;

import kotlin.coroutines.CoroutineContext;

public abstract class InfiniteAnimationKeys {
   static {
      InfiniteAnimationPolicy.Key key = InfiniteAnimationPolicy.Key_2;
   }

   /**
    * The policy argument is ignored. Both this method and getKeyCompat return the same shared
    * Key_2 constant.
    */
   public static CoroutineContext.Key getKey(InfiniteAnimationPolicy policy) {
      return InfiniteAnimationPolicy.Key_2;
   }

   public static CoroutineContext.Key getKeyCompat(InfiniteAnimationPolicy policy) {
      return getKey(policy);
   }
}
