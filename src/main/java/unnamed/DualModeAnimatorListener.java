/*
 * Animator listener with two modes, chosen by which constructor is used. Mode 0 cross-fades two
 * views. When showing, it reveals secondary and hides primary at the start. When hiding, it hides
 * secondary and restores primary to full alpha at the end. Mode 1 tracks an animation on a
 * ShapeHolder: it records the visibility, the state and the running animator at the start, then
 * clears the state and animator at the end and notifies an optional ShownCallback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class DualModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * primary and secondary hold Views in mode 0, and a ShapeHolder and a nullable ShownCallback
     * in mode 1, so every cast depends on mode.
     */
    public final Object primary;
    public final boolean visible;
    public final Object secondary;

    /**
     * Mode 0 constructor. Note that view becomes secondary and view2 becomes primary.
     */
    public DualModeAnimatorListener(boolean z, View view, View view2) {
        this.mode = 0;
        this.visible = z;
        this.secondary = view;
        this.primary = view2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // In mode 0 the end callback acts only when hiding. A showing animation has
                // already finished its view changes in onAnimationStart.
                if (!this.visible) {
                    ((View) this.secondary).setVisibility(4);
                    ((View) this.primary).setAlpha(1.0f);
                    ((View) this.primary).setVisibility(0);
                    return;
                }
                return;
            default:
                Object obj = this.primary;
                ((ShapeHolder) obj).animState = 0;
                ((ShapeHolder) obj).currentAnimator = null;
                ShownCallback callback = (ShownCallback) this.secondary;
                // A null callback is allowed, in which case only the state reset happens.
                if (callback != null) {
                    com.google.android.material.floatingactionbutton.g_2 shownCallback = (com.google.android.material.floatingactionbutton.g_2) callback;
                    shownCallback.a.onShown(shownCallback.b);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // The visibility codes are View.VISIBLE as 0 and View.INVISIBLE as 4. An INVISIBLE
                // view keeps its layout space, so primary stays in place while it is transparent.
                if (this.visible) {
                    ((View) this.secondary).setVisibility(0);
                    ((View) this.primary).setAlpha(0.0f);
                    ((View) this.primary).setVisibility(4);
                    return;
                }
                return;
            default:
                // Visibility is set with the visible flag passed through. animState 2 and the
                // animator then stay on the holder until onAnimationEnd resets them to 0 and null.
                Object obj = this.primary;
                ((ShapeHolder) obj).view.internalSetVisibility(0, this.visible);
                ((ShapeHolder) obj).animState = 2;
                ((ShapeHolder) obj).currentAnimator = animator;
                return;
        }
    }

    /**
     * Mode 1 constructor. The callback may be null.
     */
    public DualModeAnimatorListener(ShapeHolder shapeHolder, boolean z, ShownCallback callback) {
        this.mode = 1;
        this.primary = shapeHolder;
        this.visible = z;
        this.secondary = callback;
    }
}
