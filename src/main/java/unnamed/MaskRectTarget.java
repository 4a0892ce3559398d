/*
 * Implemented by objects that accept a rectangle to use as their mask.
 */
package unnamed;

import android.graphics.RectF;

public interface MaskRectTarget {
   void setMaskRectF(RectF rect);
}
