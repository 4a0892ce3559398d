/*
 * Both methods ignore the Arrangement.Vertical argument; getDefaultSpacing forwards to
 * getZeroSpacing, so every call yields 0.0f spacing.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class ArrangementUtils {
    public static float getDefaultSpacing(Arrangement.Vertical vertical) {
        return getZeroSpacing(vertical);
    }

    public static float getZeroSpacing(Arrangement.Vertical vertical) {
        return 0.0f;
    }
}
