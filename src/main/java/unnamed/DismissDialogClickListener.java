/*
 * Click listener that hands a stored bottom sheet dialog and the clicked view to one of three
 * ConversationSetupFragment handlers, selected by kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // Kind 0 routes to the Cc handler and kind 1 to the Bcc handler. Any other value,
        // negatives included, reaches the To handler.
        switch (this.kind) {
            case 0:
                ConversationSetupFragment.showCcDialog(this.dialog, view);
                return;
            case 1:
                ConversationSetupFragment.showBccDialog(this.dialog, view);
                return;
            default:
                ConversationSetupFragment.showToDialog(this.dialog, view);
                return;
        }
    }

    /**
     * kind is the last argument.
     */
    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetDialog;
    }
}
