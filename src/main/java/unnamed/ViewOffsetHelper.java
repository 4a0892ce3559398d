/*
 * Keeps a view at a requested offset from a recorded layout position by moving it only by the
 * remaining difference.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
   public final View view;
   public int layoutTop;
   public int layoutLeft;
   public int offsetTop;
   public int offsetLeft;
   public boolean verticalOffsetEnabled = true;
   public boolean horizontalOffsetEnabled = true;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   public final void applyOffsets() {
      int top = this.offsetTop;
      View target = this.view;
      // Moves by target minus current displacement. With layoutTop 10, a current top of 15 and
      // offsetTop 8, the view moves by 8 - 5 = 3, so the top becomes 18.
      ViewCompat.offsetTopAndBottom(target, top - (target.getTop() - this.layoutTop));
      ViewCompat.offsetLeftAndRight(target, this.offsetLeft - (target.getLeft() - this.layoutLeft));
   }

   public final boolean setTopOffset(int offset) {
      // Returns false, and leaves the view untouched, when vertical offsets are disabled or the
      // offset is unchanged.
      if (this.verticalOffsetEnabled && this.offsetTop != offset) {
         this.offsetTop = offset;
         this.applyOffsets();
         return true;
      } else {
         return false;
      }
   }
}
