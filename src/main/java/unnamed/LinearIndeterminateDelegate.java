/*
 * Animates an indeterminate linear progress indicator: an infinitely repeating animator and a
 * finishing animator both drive the shared animation fraction, and segment colors are reset from
 * the spec's first indicator color. startAnimators builds the animators lazily and must run before
 * restartEndAnimator can act, since that method returns while endAnimator is null. The inherited
 * drawable and segmentColors are read and written here.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndeterminateDelegate extends IndicatorDrawingDelegate {
  public final LinearProgressIndicatorSpec spec;
  public final Interpolator[] interpolators;
  public ObjectAnimator repeatingAnimator;
  public ObjectAnimator endAnimator;

  /**
   * Fraction the finishing pass starts from; its duration scales with what remains of the range.
   */
  public float startFraction;
  public int segmentIndex = 0;
  public boolean isStarted;

  public Animatable2Compat.AnimationCallback animationCallback = null;

  public static final int[] headOffsets = new int[] {533, 567, 850, 750};
  public static final int[] tailOffsets = new int[] {1267, 1000, 333, 0};

  // Property animated by both animators.
  public static final SwitchingProperty ANIMATION_FRACTION =
      new SwitchingProperty(8, "animationFraction", Float.class);

  public LinearIndeterminateDelegate(Context context, LinearProgressIndicatorSpec spec) {
    super(2);
    this.spec = spec;
    interpolators =
        new Interpolator[] {
          AnimationUtilsCompat.loadInterpolator(
              context, R.anim.linear_indeterminate_line1_head_interpolator),
          AnimationUtilsCompat.loadInterpolator(
              context, R.anim.linear_indeterminate_line1_tail_interpolator),
          AnimationUtilsCompat.loadInterpolator(
              context, R.anim.linear_indeterminate_line2_head_interpolator),
          AnimationUtilsCompat.loadInterpolator(
              context, R.anim.linear_indeterminate_line2_tail_interpolator)
        };
  }

  @Override
  public void restartEndAnimator() {
    // Returns before startAnimators has built the end animator, or while it is already running, so
    // repeated calls do not restart it.
    if (endAnimator == null || endAnimator.isRunning()) {
      return;
    }
    // The repeating animator is stopped first so the two animators never write the shared fraction
    // at the same time.
    cancelAnimator();
    if (drawable.isVisible()) {
      endAnimator.setFloatValues(startFraction, 1f);
      int duration = 1800;
      // For startFraction 0.25 the duration is 1800 × 0.75 = 1350 ms, so the remaining three
      // quarters of the range run at the same rate as a full cycle.
      endAnimator.setDuration((long) (duration * (1 - startFraction)));
      endAnimator.start();
    }
  }

  @Override
  public void cancelAnimator() {
    if (repeatingAnimator != null) {
      repeatingAnimator.cancel();
    }
  }

  @Override
  public void resetIndicatorColors() {
    segmentIndex = 0;
    // Both segments share the first indicator color, its alpha combined with the drawable's
    // current alpha.
    int segmentColor =
        MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[0], drawable.getAlpha());
    segmentColors[0] = segmentColor;
    segmentColors[1] = segmentColor;
  }

  @Override
  public void setAnimationCallback(Animatable2Compat.AnimationCallback callback) {
    animationCallback = callback;
  }

  /** Clears the animation callback. */
  @Override
  public void clearAnimationCallback() {
    animationCallback = null;
  }

  @Override
  public void startAnimators() {
    // Each animator is built once and reused by later calls.
    if (repeatingAnimator == null) {
      repeatingAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
      int duration = 1800;
      repeatingAnimator.setDuration(duration);
      // A null interpolator makes the animator use linear interpolation.
      repeatingAnimator.setInterpolator(null);
      repeatingAnimator.setRepeatCount(ValueAnimator.INFINITE);

      repeatingAnimator.addListener(
          new AnimatorEndListener(this, 6));
    }
    if (endAnimator == null) {
      // Given only an end value, this animator starts from the property's current value unless
      // restartEndAnimator sets explicit values.
      endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1f);
      int duration = 1800;
      endAnimator.setDuration(duration);
      endAnimator.setInterpolator(null);

      endAnimator.addListener(new EndAnimatorListener(this));
    }

    // Colors are reset exactly as resetIndicatorColors does before the repeating animation starts.
    segmentIndex = 0;
    int segmentColor =
        MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[0], drawable.getAlpha());
    segmentColors[0] = segmentColor;
    segmentColors[1] = segmentColor;
    repeatingAnimator.start();
  }
}
