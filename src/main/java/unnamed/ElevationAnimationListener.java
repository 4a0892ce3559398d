/*
 * Animates a Material shape's elevation. The first update of a run records the drawable's current
 * elevation as the start and asks the subclass for the target. Later updates move linearly between
 * the two by the animated fraction, and the end callback applies the target and clears the
 * recorded state so the next run starts fresh. Elevations are truncated to whole numbers before
 * being applied, and a missing drawable is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ElevationAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    /**
     * True from the first update of a run until its end; while it is true, the captured start and
     * target are reused.
     */
    public boolean initialized;
    public final ShapeHolder owner;
    public float startElevation;
    public float targetElevation;

    /**
     * Called once per run, on the first update, to supply the elevation to end at.
     */
    public abstract float computeElevation();

    public ElevationAnimationListener(ShadowShapeHolder shapeHolder) {
        this.owner = shapeHolder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // If the animation ends before any update, targetElevation still holds its previous value,
        // which is 0 on a new instance.
        float f = (int) this.targetElevation;
        MaterialShapeDrawable materialShapeDrawable = this.owner.shapeDrawable;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(f);
        }
        this.initialized = false;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float elevation;
        boolean z = this.initialized;
        ShapeHolder shapeHolder = this.owner;
        if (!z) {
            MaterialShapeDrawable materialShapeDrawable2 = shapeHolder.shapeDrawable;
            if (materialShapeDrawable2 == null) {
                // With no drawable the start counts as 0, and the updates below have nothing to
                // apply it to.
                elevation = 0.0f;
            } else {
                elevation = materialShapeDrawable2.getElevation();
            }
            this.startElevation = elevation;
            this.targetElevation = computeElevation();
            this.initialized = true;
        }
        float f = this.startElevation;
        // Example: start 2, target 10 and fraction 0.3 give 2 + 2.4 = 4.4, which is set as 4.
        // Because the cast truncates toward zero, fractional progress shows only once a whole unit
        // is crossed.
        float f2 = (int) ((valueAnimator.getAnimatedFraction() * (this.targetElevation - f)) + f);
        MaterialShapeDrawable materialShapeDrawable3 = shapeHolder.shapeDrawable;
        if (materialShapeDrawable3 != null) {
            materialShapeDrawable3.setElevation(f2);
        }
    }
}
