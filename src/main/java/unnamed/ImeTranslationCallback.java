/*
 * Keeps a view at its old screen position when the keyboard animation starts, then slides it into
 * its new place. onPrepare records the view's screen top before the layout change, onStart
 * measures it after the change and offsets the view by the difference, and onProgress shrinks that
 * offset toward zero along the IME animation's interpolated fraction.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    private final View view;
    private final int[] location = new int[2];

    private int startTop;
    private int currentTranslation;

    public ImeTranslationCallback(View view) {
        // DISPATCH_MODE_STOP keeps the insets animation from being dispatched on to this view's
        // children.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(location);
        startTop = location[1];
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation,
            WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(location);
        int endTop = location[1];
        // Example: a top of 800 before and 500 after gives a translation of 300, so the view first
        // appears at its old place.
        currentTranslation = startTop - endTop;
        view.setTranslationY(currentTranslation);

        return bounds;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat platformInsets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                float interpolatedFraction = animation.getInterpolatedFraction();
                // With a start offset of 300 and a fraction of 0.5 the view sits 150 pixels down;
                // at fraction 1 it reaches 0.
                float translation = AnimationUtils.lerp(currentTranslation, 0, interpolatedFraction);
                view.setTranslationY(translation);
                // Only the first IME animation in the list drives the view; any others are
                // ignored.
                break;
            }
        }

        return platformInsets;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        // Clears any leftover offset so the view ends exactly at its laid-out position.
        view.setTranslationY(0);
    }
}
