/*
 * Shows a transition drawable in a view's overlay while a container transform runs, and hides the
 * start and end views meanwhile. On start it adds the drawable and sets both views to alpha 0. On
 * end it detaches this listener and, unless the transform holds at its end, restores both views
 * and removes the drawable.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.transition.platform.MaterialContainerTransform;

public final class ContainerTransformListener extends TransitionListenerAdapter {
   public final View drawingView;
   public final com.google.android.material.transition.platform.c_2 transitionDrawable;
   public final View startView;
   public final View endView;
   public final MaterialContainerTransform transform;

   public ContainerTransformListener(MaterialContainerTransform transform, View drawingView, com.google.android.material.transition.platform.c_2 transitionDrawable, View startView, View endView) {
      this.transform = transform;
      this.drawingView = drawingView;
      this.transitionDrawable = transitionDrawable;
      this.startView = startView;
      this.endView = endView;
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      this.transform.removeListener(this);
      // With hold-at-end enabled, the views stay hidden and the drawable stays in the overlay
      // after the transition.
      if (!this.transform.holdAtEndEnabled) {
         this.startView.setAlpha(1.0F);
         this.endView.setAlpha(1.0F);
         ViewUtils.getOverlay(this.drawingView).remove(this.transitionDrawable);
      }

   }

   @Override
   public final void onTransitionStart(Transition transition) {
      ViewUtils.getOverlay(this.drawingView).add(this.transitionDrawable);
      this.startView.setAlpha(0.0F);
      this.endView.setAlpha(0.0F);
   }
}
