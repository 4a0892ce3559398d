/*
 * Lets three clear buttons share one Function0 class, with kind choosing which button's clearChips
 * receives onChange. The result of that call is returned as invoke's result.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.BccClearButton;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.CcClearButton;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.MultipleDestinationsClearButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of the clear buttons of the email setup form; kind picks the field whose button
 * built it: 14 the destinations, 16 Cc, 18 (or any other kind) Bcc. Each hands an empty chips state
 * to onChange.
 */
public final class ChipsClearAction implements Function0 {
    public final Function1 onChange;

    public final int kind;

    /**
     * onChange is only stored here; it is reached at click time through the chosen clearChips.
     */
    public ChipsClearAction(Function1 onChange, int kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 14:
                // Every branch hands over the same onChange; the only difference is which clear
                // button's logic runs.
                return MultipleDestinationsClearButton.clearChips(this.onChange);
            case 16:
                return CcClearButton.clearChips(this.onChange);
            default:
                return BccClearButton.clearChips(this.onChange);
        }
    }
}
