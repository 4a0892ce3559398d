/*
 * InsetDrawable variant that reports -1 as its minimum width and height and returns false from
 * getPadding, so it contributes no minimum size or padding.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoMinimumInsetDrawable extends InsetDrawable {
    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    @Override
    public final boolean getPadding(Rect rect) {
        // The rect is not written to, so the caller keeps whatever values it already held.
        return false;
    }

    /**
     * The four ints are the left, top, right and bottom insets passed to InsetDrawable.
     */
    public NoMinimumInsetDrawable(Drawable drawable, int i, int i2, int i3, int i4) {
        super(drawable, i, i2, i3, i4);
    }
}
