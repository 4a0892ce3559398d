/*
 * Drives an AudioWaveView from a ValueAnimator, redrawing the wave on every animation frame.
 */
package unnamed

import android.animation.ValueAnimator

import rm.com.audiowave.AudioWaveView

// Redraws the wave with the animator's current fraction as progress.
class WaveRedrawListener(
    val view: AudioWaveView,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * All three kinds run the same redraw, so kind does not change behaviour.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) = when (kind) {
        0 -> {
            val animation = animator
            view.redrawData(progress = animation.animatedFraction)
        }
        1 -> {
            val animation = animator
            view.redrawData(progress = animation.animatedFraction)
        }
        else -> {
            val animation = animator
            view.redrawData(progress = animation.animatedFraction)
        }
    }
}
