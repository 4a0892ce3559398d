/*
 * Smooth scroller whose speed scales with screen density: at 420 dpi it spends 100/420, about 0.24
 * ms, per pixel scrolled.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DpiScaledSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }

    public DpiScaledSmoothScroller(Context context) {
        super(context);
    }
}
