/*
 * A parent-data lookup that returns null for any measured layout it receives.
 */
package unnamed;

import androidx.compose.ui.layout.Measured;

public abstract class MeasureUtils {
   public static Object getParentData(Measured measured) {
      return null;
   }
}
