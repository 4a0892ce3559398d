/*
 * Fixed default values for Compose ViewConfiguration properties; each getter forwards to the
 * matching default method, and none of them reads the ViewConfiguration argument.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public abstract class ViewConfigurationDefaults {
    public static float defaultTouchSlop(ViewConfiguration receiver) {
        return 16f;
    }

    public static float defaultScrollFactor(ViewConfiguration receiver) {
        return 2f;
    }

    public static float defaultMaxFlingVelocity(ViewConfiguration receiver) {
        // Float.MAX_VALUE is the largest float, so no finite fling velocity exceeds it.
        return Float.MAX_VALUE;
    }

    /**
     * The minimum allowed size for a touch target: 48 x 48 dp.
     */
    public static long defaultMinimumTouchTargetSize(ViewConfiguration receiver) {
        // One value serves as both width and height; DpSize_YgX7TsA packs the pair into a single
        // long.
        float size = 48;
        return DpKt.DpSize_YgX7TsA((float) size, (float) size);
    }

    public static float getTouchSlop(ViewConfiguration receiver) {
        return ViewConfigurationDefaults.defaultTouchSlop(receiver);
    }

    public static float getScrollFactor(ViewConfiguration receiver) {
        return ViewConfigurationDefaults.defaultScrollFactor(receiver);
    }

    public static float getMaxFlingVelocity(ViewConfiguration receiver) {
        return ViewConfigurationDefaults.defaultMaxFlingVelocity(receiver);
    }

    public static long getMinimumTouchTargetSize(ViewConfiguration receiver) {
        return ViewConfigurationDefaults.defaultMinimumTouchTargetSize(receiver);
    }
}
