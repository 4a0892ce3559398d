/*
 * Forwards each frame of a ValueAnimator to one target object, with the action chosen by the kind
 * code given at construction. The actions are a toolbar scrim alpha, a bottom sheet's shape
 * interpolation, a shimmer redraw, a transition's progress, a tab strip's horizontal scroll and a
 * text view's scale. The target is stored as a plain Object and cast inside the matching branch.
 * The kind and the target's type must therefore agree, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the branch in onAnimationUpdate; any value outside 0 to 5 falls through to the default
     * text-scale branch.
     */
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                // Needs an Integer-valued animator such as one built with ValueAnimator.ofInt; a
                // Float value would fail this cast.
                int alpha = (Integer) animation.getAnimatedValue();
                CollapsingToolbarLayout target = (CollapsingToolbarLayout) this.target;
                target.setScrimAlpha(alpha);
                return;
            case 0:
                float interpolation = (Float) animation.getAnimatedValue();
                BottomSheetBehavior target1 = (BottomSheetBehavior) this.target;
                // Skips the update when the sheet has no shape drawable yet, so running the
                // animator early does not throw.
                if (target1.materialShapeDrawable != null) {
                    target1.materialShapeDrawable.setInterpolation(interpolation);
                }
                return;
            case 4:
                ShimmerDrawable target2 = (ShimmerDrawable) this.target;
                target2.invalidateSelf();
                return;
            case 2:
                // Reads the animated fraction rather than the animated value, so the animator's
                // own value range plays no part here.
                float shrinkRatio = animation.getAnimatedFraction();
                com.google.android.material.transition.platform.c_2 target3 =
                        (com.google.android.material.transition.platform.c_2) this.target;
                // Calls d only when the fraction differs from the stored L, so frames that repeat
                // the same fraction do nothing.
                if (target3.L != shrinkRatio) {
                    target3.d(shrinkRatio);
                }
                return;
            case 5:
                int scrollX = (Integer) animation.getAnimatedValue();
                TabLayout target4 = (TabLayout) this.target;
                target4.scrollTo(scrollX, 0);
                return;
            case 3:
                float castShrinkRatio = animation.getAnimatedFraction();
                com.google.android.material.transition.c_2 target5 =
                        (com.google.android.material.transition.c_2) this.target;
                if (target5.L != castShrinkRatio) {
                    target5.d(castShrinkRatio);
                }
                return;
            default:
                // Applies one value to both axes so the text scales evenly around its pivot, e.g.
                // 1.2 enlarges it by a fifth in each direction.
                float scale = (Float) animation.getAnimatedValue();
                TextView target6 = (TextView) this.target;
                target6.setScaleX(scale);
                target6.setScaleY(scale);
        }
    }
}
