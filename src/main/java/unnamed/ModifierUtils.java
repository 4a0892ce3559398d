/*
 * Combines two Compose modifiers, skipping the combination when the second is the empty Modifier
 * companion.
 */
package unnamed;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public abstract class ModifierUtils {

    static {
        Modifier.Companion companion = Modifier.Companion;
    }

    public static Modifier combineDefault(Modifier first, Modifier second) {
        return combine(first, second);
    }

    public static Modifier combine(Modifier first, Modifier second) {
        // Identity check: combine(a, Modifier) returns a itself instead of a CombinedModifier
        // wrapping it.
        return second == Modifier.Companion ? first : new CombinedModifier(first, second);
    }
}
