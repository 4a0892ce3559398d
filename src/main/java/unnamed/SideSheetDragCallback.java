/*
 * ViewDragHelper callback that lets a SideSheetBehavior drag its sheet sideways. It captures only
 * the behavior's own view, and only while no drag is in progress. Horizontal moves are clamped
 * between two sheet delegate bounds, and the vertical position is held fixed. After each move it
 * updates a coplanar sibling's layout params and reports the slide. On release, it asks the
 * behavior for a target state and starts settling there.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {

    public final SideSheetBehavior<?> behavior;

    public SideSheetDragCallback(SideSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // The behavior enters its dragging state only when it is draggable; drags on a
        // non-draggable sheet leave its state unchanged.
        if (state == ViewDragHelper.STATE_DRAGGING && behavior.draggable) {
            behavior.setStateInternal(SideSheetBehavior.STATE_DRAGGING);
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        View siblingView = behavior.getCoplanarSiblingView();
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (params != null) {
                // The sibling's margins are recomputed from the sheet's new left and right edges,
                // then reassigned so the view system applies them.
                behavior.sheetDelegate.p(params, changedView.getLeft(), changedView.getRight());
                siblingView.setLayoutParams(params);
            }
        }
        // The new left edge is reported to slide listeners even when there is no sibling.
        behavior.dispatchOnSlide(changedView, left);
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetState = behavior.calculateTargetStateOnViewReleased(child, xvel, yvel);
        // The target state comes from the release velocity and position. shouldSkipSmoothAnimation
        // decides whether settling is animated.
        behavior.startSettling(child, targetState, behavior.shouldSkipSmoothAnimation());
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return MathUtils.clamp(
                left, behavior.sheetDelegate.g(), behavior.sheetDelegate.f());
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top cancels any vertical movement.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A non-zero range tells ViewDragHelper that the view can be dragged horizontally; the
        // range is the sheet width plus its inner margin.
        return behavior.childWidth + behavior.getInnerMargin();
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused during an ongoing drag, or when the child is not the view the
        // behavior holds in viewRef.
        return behavior.state != SideSheetBehavior.STATE_DRAGGING
                && behavior.viewRef != null
                && behavior.viewRef.get() == child;
    }
}
