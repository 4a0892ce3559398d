/*
 * Drives a view's alpha from a ValueAnimator. On each frame it reads the animator's current value,
 * maps it through an interpolation helper using the four stored bounds, and writes the result with
 * View.setAlpha. The kind fixed at construction picks the helper, and every field is final, so one
 * instance always applies the same mapping to the same view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the mapping: 0 and 2 use LinearInterpolation, while 1 and every other value use
     * EasedInterpolation. The view and the four bounds are used the same way in every case.
     */
    public final int kind;

    public final View view;

    /**
     * fromStart, fromEnd, toStart and toEnd are passed to the helper in that order, followed by
     * the animated value and false.
     */
    public final float fromStart;

    public final float fromEnd;

    public final float toStart;

    public final float toEnd;

    public AlphaAnimatorUpdater(final View view, final float fromStart, final float fromEnd, final float toStart, final float toEnd, final int kind) {
        this.kind = kind;
        this.view = view;
        this.fromStart = fromStart;
        this.fromEnd = fromEnd;
        this.toStart = toStart;
        this.toEnd = toEnd;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // The animator must produce Float values, for example one built with ofFloat; any
                // other animated type makes this cast throw ClassCastException on the first frame.
                final float n = (Float)valueAnimator.getAnimatedValue();
                final View view = this.view;
                final float fromStart = this.fromStart;
                final float fromEnd = this.fromEnd;
                final float toStart = this.toStart;
                final float toEnd = this.toEnd;
                final float d = LinearInterpolation.interpolate(fromStart, fromEnd, toStart, toEnd, n, false);
                view.setAlpha(d);
                return;
            }
            case 1: {
                final float n2 = (Float)valueAnimator.getAnimatedValue();
                final View view2 = this.view;
                final float fromStart2 = this.fromStart;
                final float fromEnd2 = this.fromEnd;
                final float toStart2 = this.toStart;
                final float toEnd2 = this.toEnd;
                final float d2 = EasedInterpolation.interpolate(fromStart2, fromEnd2, toStart2, toEnd2, n2, false);
                view2.setAlpha(d2);
                return;
            }
            case 2: {
                final float n3 = (Float)valueAnimator.getAnimatedValue();
                final View view3 = this.view;
                final float fromStart3 = this.fromStart;
                final float fromEnd3 = this.fromEnd;
                final float toStart3 = this.toStart;
                final float toEnd3 = this.toEnd;
                final float d3 = LinearInterpolation.interpolate(fromStart3, fromEnd3, toStart3, toEnd3, n3, false);
                view3.setAlpha(d3);
                return;
            }
            // Any kind other than 0, 1 or 2 lands here and gets the same eased mapping as kind 1.
            default: {
                final float n4 = (Float)valueAnimator.getAnimatedValue();
                final View view4 = this.view;
                final float fromStart4 = this.fromStart;
                final float fromEnd4 = this.fromEnd;
                final float toStart4 = this.toStart;
                final float toEnd4 = this.toEnd;
                final float d4 = EasedInterpolation.interpolate(fromStart4, fromEnd4, toStart4, toEnd4, n4, false);
                view4.setAlpha(d4);
                return;
            }
        }
    }
}
