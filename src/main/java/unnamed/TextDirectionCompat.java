/*
 * Static helper that sets a TextDirectionHeuristic on a StaticLayout.Builder by calling its
 * setTextDirection method.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class TextDirectionCompat {

    public static void applyTextDirection(final StaticLayout.Builder builder, final TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
