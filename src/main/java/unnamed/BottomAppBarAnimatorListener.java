/*
 * Animator callback for a BottomAppBar whose int type chooses what happens when an animation
 * starts and ends, updating the bar's animator fields so later animations see the finished state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int type) {
        super();
        this.type = type;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Type 2 clears the menu animator and its fab-alignment flag, type 1 clears the mode
        // animator, and any other type only runs the default handling; types 1 and 2 also report
        // the end to the bar.
        switch (this.type) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            case 2: {
                this.bottomAppBar.dispatchAnimationEnd();
                this.bottomAppBar.menuAnimatingWithFabAlignmentMode = false;
                this.bottomAppBar.menuAnimator = null;
                return;
            }
            case 1: 
        }
        this.bottomAppBar.dispatchAnimationEnd();
        this.bottomAppBar.modeAnimator = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Type 0 animates the menu view for the current fab alignment and attachment unless the
        // menu is already animating with the alignment mode; every other type reports the start to
        // the bar.
        switch (this.type) {
            case 0: {
                if (this.bottomAppBar.menuAnimatingWithFabAlignmentMode) return;
                BottomAppBar bottomAppBar = this.bottomAppBar;
                bottomAppBar.maybeAnimateMenuView(bottomAppBar.fabAlignmentMode, this.bottomAppBar.fabAttached);
                return;
            }
            case 1: 
        }
        this.bottomAppBar.dispatchAnimationStart();
    }
}
