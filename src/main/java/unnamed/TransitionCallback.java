/*
 * Transition listener whose behavior depends on a mode fixed at construction and on a target that
 * is a Window in modes 0 and 1 and an Activity in mode 2. Mode 0 removes the window background at
 * start and restores it at end, mode 1 only removes it at start, and mode 2, at end, makes the
 * captured shared element opaque again, clears that static reference and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

public final class TransitionCallback extends BaseTransitionListener {
    public final int mode;
    public final Object target;

    public TransitionCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0: {
                MaterialContainerTransformSharedElementCallback.restoreWindowBackground((Window) this.target);
                return;
            }
            case 2: {
                if (MaterialContainerTransformSharedElementCallback.capturedSharedElement != null) {
                    View view = (View) MaterialContainerTransformSharedElementCallback.capturedSharedElement.get();
                    if (view != null) {
                        view.setAlpha(1.0f);
                        MaterialContainerTransformSharedElementCallback.capturedSharedElement = null;
                    }
                }
                // In mode 2 the target must be an Activity, or this cast throws
                // ClassCastException.
                Activity activity = (Activity) this.target;
                activity.finish();
                // Passing 0, 0 right after finish turns off the activity's exit animation.
                activity.overridePendingTransition(0, 0);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 0: {
                MaterialContainerTransformSharedElementCallback.removeWindowBackground((Window) this.target);
                return;
            }
            case 1: {
                MaterialContainerTransformSharedElementCallback.removeWindowBackground((Window) this.target);
                return;
            }
            default: {
                return;
            }
        }
    }
}
