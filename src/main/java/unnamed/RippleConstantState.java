/*
 * Holds the shared state for ripple drawables, which is the shape to draw and a padding flag. Each
 * newDrawable call builds a RippleDrawableCompat from a fresh copy of this state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public MaterialShapeDrawable shape;

    public boolean compatPadding;

    public RippleConstantState(RippleConstantState state) {
        // Takes a new drawable from the source shape's constant state, so the two states hold
        // separate shape instances. state.shape must be non-null.
        this.shape = (MaterialShapeDrawable) state.shape.getConstantState().newDrawable();
        this.compatPadding = state.compatPadding;
    }

    @Override
    public final Drawable newDrawable() {
        // Copies this state first, so each returned drawable gets its own state instead of sharing
        // this one.
        return new RippleDrawableCompat(new RippleConstantState(this), null);
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    public RippleConstantState() {
    }
}
