package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public abstract class ComposeUiInit {
    // Reading the companion makes sure ComposeUiNode is initialized.
    static {
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    }

    /**
     * Has no body. Calling it only forces the static block above to run, at most once.
     */
    public static void initialize() {
    }
}
