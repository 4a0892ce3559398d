/*
 * Static helper that takes a draw modifier node and does nothing with it.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public abstract class DrawModifierNodeHelper {
    public static void doNothing(DrawModifierNode node) {
    }
}
