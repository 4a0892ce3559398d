/*
 * Stands in for a click lambda as a Function0. The snackbar data and a kind are stored at
 * construction, and invoke passes the data to the first or the second button's action helper,
 * returning that helper's result.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarData;
import com.brarotro.conversations.sdk.ui.compose.bepo.FirstActionSnackbarButton;
import com.brarotro.conversations.sdk.ui.compose.bepo.SecondActionSnackbarButton;

import kotlin.jvm.functions.Function0;

/**
 * Click action of the snackbar buttons: kind 0 runs the data's first action, kind 1 (or any other
 * kind) its second action.
 */
public final class SnackbarActionCallback implements Function0 {
    public final BepoSnackbarData data;

    public final int kind;

    public SnackbarActionCallback(BepoSnackbarData data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return FirstActionSnackbarButton.performAction(this.data);
        }
        return SecondActionSnackbarButton.performSecondAction(this.data);
    }
}
