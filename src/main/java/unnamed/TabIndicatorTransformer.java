/*
 * Moves a tab indicator drawable between two tabs as fraction runs from 0 to 1, in one of two
 * styles fixed at construction. Both styles size each tab with calculateIndicatorWidthForTab and
 * keep the drawable's current top and bottom, changing only its left and right edges and, when
 * fading, its alpha.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorTransformer extends TabIndicatorInterpolator {
    // 0 = elastic movement, anything else = fade between tabs
    public final int variant;

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view1, View view2, float fraction, Drawable indicator) {
        switch(variant) {
            case 0:
                RectF targetIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view1);
                RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
                float targetMultiplier;
                float endMultiplier;
                // When moving right, the left edge eases with 1 − cos, which starts slowly, and
                // the right edge with sin, which starts quickly, so the indicator stretches and
                // then shrinks; moving left swaps the curves. At fraction 0.5 the two multipliers
                // are about 0.29 and 0.71.
                if (targetIndicator.left < endIndicator.left) {
                    targetMultiplier = (float)(1.0D - Math.cos(fraction * Math.PI / 2.0));
                    endMultiplier = (float)Math.sin(fraction * Math.PI / 2.0);
                } else {
                    targetMultiplier = (float)Math.sin(fraction * Math.PI / 2.0);
                    endMultiplier = (float)(1.0D - Math.cos(fraction * Math.PI / 2.0));
                }

                indicator.setBounds(AnimationUtils.lerp((int)targetIndicator.left, (int)endIndicator.left, targetMultiplier), indicator.getBounds().top, AnimationUtils.lerp((int)targetIndicator.right, (int)endIndicator.right, endMultiplier), indicator.getBounds().bottom);
                break;
            default:
                // Below half the first tab's bounds are used, and from 0.5 on the second's. Alpha
                // falls from 1 to 0 over the first half and rises back over the second; for
                // example, fraction 0.25 gives 0.5.
                RectF visibleView = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, fraction < 0.5F ? view1 : view2);
                float alpha = fraction < 0.5F ? AnimationUtils.lerp(1.0F, 0.0F, 0.0F, 0.5F, fraction) : AnimationUtils.lerp(0.0F, 1.0F, 0.5F, 1.0F, fraction);
                indicator.setBounds((int)visibleView.left, indicator.getBounds().top, (int)visibleView.right, indicator.getBounds().bottom);
                // Scales the 0–1 alpha to the drawable's 0–255 range, truncating, so 0.5 becomes
                // 127.
                indicator.setAlpha((int)(255.0F * alpha));
        }
    }

    public TabIndicatorTransformer(final int variant) {
        super();
        this.variant = variant;
    }
}
