/*
 * Two-argument callback that forwards a selection made in a bottom-sheet chooser to static
 * handlers on ConversationSetupFragment, along with the dialog and fragment captured at
 * construction. The kind fixed at construction decides which handler runs and how the first
 * argument is cast.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment;
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel;
import com.brarotro.conversations.sdk.models.contacts.Sender;

import kotlin.jvm.functions.Function2;

public final class ChooserSelectionListener implements Function2 {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final ConversationSetupFragment fragment;

    public ChooserSelectionListener(BottomSheetDialog bottomSheetDialog, ConversationSetupFragment conversationSetupFragment, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
        this.fragment = conversationSetupFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 treats the first argument as a Sender, and every other kind treats it as an
        // AvailableChannel. In both cases the second argument must be a BottomSheetDialog, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ConversationSetupFragment.lambda$chooseSender$9(this.dialog, this.fragment, (Sender) obj, (BottomSheetDialog) obj2);
            default:
                return ConversationSetupFragment.lambda$chooseForICD$11(this.dialog, this.fragment, (AvailableChannel) obj, (BottomSheetDialog) obj2);
        }
    }
}
