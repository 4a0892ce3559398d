/*
 * Reads an IntState's value as a primitive int, a boxed Integer, or through the generic getValue.
 */
package unnamed;

import androidx.compose.runtime.IntState;

public abstract class IntStateUtils {
   public static int getIntValue(IntState state) {
      return getBoxedIntValue(state);
   }

   public static Integer getBoxedIntValue(IntState state) {
      return state.getIntValue();
   }

   public static Object getValueObject(IntState state) {
      return state.getValue();
   }
}
