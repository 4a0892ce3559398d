/*
 * Computes the velocity an animation spec reports at its own end: the spec's duration for the
 * given start, target and initial velocity is fed back into the spec's velocity lookup.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public abstract class AnimationVelocityHelper {

    public static AnimationVector computeVelocity(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Asking for the velocity at exactly the full duration gives the end-of-animation
        // velocity.
        final long durationNanos = vectorizedAnimationSpec.getDurationNanos(initialValue, targetValue, initialVelocity);
        return vectorizedAnimationSpec.getVelocityFromNanos(durationNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Delegates unchanged to computeVelocity, so both methods give the same result.
     */
    public static AnimationVector computeVelocityDefault(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return computeVelocity(vectorizedAnimationSpec, initialValue, targetValue, initialVelocity);
    }
}
