/*
 * Supplies default arguments for TransformScope.transformBy. Each set bit in the mask replaces one
 * argument with its default before the call is made.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

public abstract class TransformByDefaults {
   public static void transformBy(TransformScope scope, float zoomChange, long panChange, float rotationChange, int i, Object object) {
      // A non-null marker means a super call with defaults, which this target rejects with
      // UnsupportedOperationException.
      if (object != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
      } else {
         // Bit 1 resets zoom to 1, bit 2 resets pan to zero and bit 4 resets rotation to 0. For
         // example, mask 5 keeps the given pan but uses zoom 1 and rotation 0.
         if ((i & 1) != 0) {
            zoomChange = 1.0F;
         }

         if ((i & 2) != 0) {
            panChange = Offset.Companion.getZero_F1C5BW0();
         }

         if ((i & 4) != 0) {
            rotationChange = 0.0F;
         }

         scope.transformBy_d_4ec7I(zoomChange, panChange, rotationChange);
      }
   }
}
