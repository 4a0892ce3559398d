/*
 * Swaps views for an overlay drawable while a container transform runs. At start, the drawable
 * goes into startView's overlay and insideView and outsideView are hidden. At end, the views are
 * shown again and the drawable is removed, unless the transform holds at its end.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.transition.MaterialContainerTransform;

public final class ContainerTransitionListener extends BaseTransitionListener {
    public final MaterialContainerTransform transform;
    public final View insideView;
    public final com.google.android.material.transition.c_2 overlayDrawable;
    public final View outsideView;
    public final View startView;

    public ContainerTransitionListener(MaterialContainerTransform transform, View startView, com.google.android.material.transition.c_2 overlayDrawable, View insideView, View outsideView) {
        this.transform = transform;
        this.startView = startView;
        this.overlayDrawable = overlayDrawable;
        this.insideView = insideView;
        this.outsideView = outsideView;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // The listener detaches before the hold check, so it is removed at every end, even when
        // the views stay hidden.
        this.transform.removeListener(this);
        if (this.transform.holdAtEndEnabled) {
            return;
        }
        // Undoes both alpha changes made in onTransitionStart.
        this.insideView.setAlpha(1.0f);
        this.outsideView.setAlpha(1.0f);
        ViewUtils.getOverlay(this.startView).remove(this.overlayDrawable);
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        ViewUtils.getOverlay(this.startView).add(this.overlayDrawable);
        this.insideView.setAlpha(0.0f);
        this.outsideView.setAlpha(0.0f);
    }
}
