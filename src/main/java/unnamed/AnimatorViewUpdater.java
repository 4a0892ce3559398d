/*
 * Callback that applies a ValueAnimator's current state to a given View.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimatorViewUpdater {
    void applyAnimation(ValueAnimator valueAnimator, View view);
}
