/*
 * Function0 whose invoke dispatches on kind to one of four static click targets and returns
 * whatever that target returns.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToastActionButton12;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToastActionButton2;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToastActionButton4;
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastDismissButtonContent;

import kotlin.jvm.functions.Function0;

/**
 * No-argument click action of the toast buttons; kind picks the button that built it: 16 the
 * dismiss button, 24, 27 and 29 the action buttons of the toast previews. Each forwards to the
 * button's own click target.
 */
public final class NavActionLambda implements Function0 {
    /**
     * Fixed at construction, so each instance always runs the same target.
     */
    public final int kind;

    public NavActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                return ToastDismissButtonContent.onDismissClick();
            case 24:
                return BepoToastActionButton12.onClickNoOp();
            case 27:
                return BepoToastActionButton2.onClickNoOp();
            // Any kind other than 16, 24 or 27 ends up here, not only 29, so an unknown kind runs
            // this button's action.
            default:
                return BepoToastActionButton4.onClickNoOp();
        }
    }
}
