/*
 * Returns the shared personalized color override on SDK levels from R up to TIRAMISU and from
 * UPSIDE_DOWN_CAKE on, and null below R.
 */
package unnamed;

import android.os.Build;

import com.google.android.material.color.ColorResourcesOverride;

public abstract class ColorOverrideProvider {

    public static ColorResourcesOverride getColorOverride() {
        final int sdkVersion = Build.VERSION.SDK_INT;
        final PersonalizedColorsOverride colorsOverride = Helpers.colorsOverride;
        // The two ranges together cover every level from R upward, since UPSIDE_DOWN_CAKE directly
        // follows TIRAMISU.
        if (sdkVersion >= Build.VERSION_CODES.R && sdkVersion <= Build.VERSION_CODES.TIRAMISU) {
            return colorsOverride;
        }
        if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return colorsOverride;
        }
        // Below SDK 30 no override is available.
        return null;
    }
}
