/*
 * Reports whether a play time in nanoseconds has reached an animation's duration; the At variant
 * only forwards to the first check.
 */
package unnamed;

import androidx.compose.animation.core.Animation;

public abstract class AnimationFinishedChecks {
    public static final boolean isAnimationFinished(
            Animation animation,
            long playTimeNanos
    ) {
        // Inclusive test: a 300_000_000 ns duration with a play time of exactly 300_000_000 counts
        // as finished.
        return playTimeNanos >= animation.getDurationNanos();
    }

    public static final boolean isAnimationFinishedAt(
            Animation animation,
            long playTimeNanos
    ) {
        return AnimationFinishedChecks.isAnimationFinished(animation, playTimeNanos);
    }
}
