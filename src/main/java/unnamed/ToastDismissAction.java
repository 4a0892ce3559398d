/*
 * A Function0 object that takes nothing but a kind. Each invoke calls the action button's static
 * onClickNoOp() and returns its result to the caller.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToastActionButton6;

import kotlin.jvm.functions.Function0;

/**
 * Click action of the dismiss button of the toast preview (kind 1): forwards to the button's own
 * no-op click target.
 */
public final class ToastDismissAction implements Function0 {
    public final int kind;

    public ToastDismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return BepoToastActionButton6.onClickNoOp();
    }
}
