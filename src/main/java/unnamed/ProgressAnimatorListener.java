/*
 * Animator listener bound to a progress-indicator helper. Kind 0 acts when an animation starts and
 * kind 1 when it ends. Every other combination only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.progressindicator.a_2;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final a_2 progressIndicator;

    public ProgressAnimatorListener(a_2 indicator, int kind) {
        this.kind = kind;
        this.progressIndicator = indicator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                // AnimatorListenerAdapter's callbacks have empty bodies, so each super call adds
                // no behaviour.
                super.onAnimationEnd(animator);
                a_2 indicator = this.progressIndicator;
                // At the end, kind 1 calls access$101 with two false flags and then _access$200,
                // both on the same indicator.
                a_2.access$101(indicator, false, false);
                a_2._access$200(indicator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationStart(animator);
                // Only kind 0 does work at the start, passing the indicator to _access$000.
                a_2._access$000(this.progressIndicator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
