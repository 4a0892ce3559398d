/*
 * matches ignores its argument and returns false for every source context.
 */
package unnamed;

import androidx.compose.ui.tooling.data.SourceContext;

public abstract class SourceContextUtils {
    public static boolean matches(SourceContext sourceContext) {
        return false;
    }
}
