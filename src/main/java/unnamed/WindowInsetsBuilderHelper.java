/*
 * Static pass-throughs to WindowInsets.Builder that create an empty or copied builder and set its
 * system window, stable, system gesture, mandatory gesture and tappable element insets and its
 * display cutout. The setters return nothing, so each call changes the passed builder in place.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public abstract class WindowInsetsBuilderHelper {

    public static WindowInsets.Builder createBuilder() {
        // A new builder starts with every inset empty.
        return new WindowInsets.Builder();
    }
    public static WindowInsets.Builder createBuilderFrom(WindowInsets windowInsets) {
        // Starts from a copy of the given insets, so only the fields set afterward differ.
        return new WindowInsets.Builder(windowInsets);
    }
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        // The builder's own return value is dropped; the change lands on the passed builder.
        builder.setSystemWindowInsets(systemWindowInsets);
    }
    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }
    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }
    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }
}
