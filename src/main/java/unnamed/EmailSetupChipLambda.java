/*
 * Function object that routes one sender-picker value to a view-model helper chosen by kind. Kind
 * 0 updates a setup State with the sender, 1 reports a chip state change, 2 a chip selection, and
 * any other kind a chip removal. The argument passed to invoke must be a State for kind 0 and a
 * ChipState for every other kind, or the cast throws.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel;
import com.brarotro.conversations.sdk.ui.compose.ChipState;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem;

import kotlin.jvm.functions.Function1;

public final class EmailSetupChipLambda implements Function1 {
    public final int kind;
    public final EmailMessageSetupViewModel viewModel;
    public final SenderPickerItem.Value value;

    /**
     * This three-argument form lets the caller choose any kind.
     */
    public EmailSetupChipLambda(EmailMessageSetupViewModel emailMessageSetupViewModel, SenderPickerItem.Value value, int i) {
        this.kind = i;
        this.viewModel = emailMessageSetupViewModel;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmailMessageSetupViewModel emailMessageSetupViewModel = this.viewModel;
                EmailMessageSetupContract.State state = (EmailMessageSetupContract.State) obj;
                // updateStateWithSender takes the value before the view model, the reverse of the
                // chip helpers, and returns the new State.
                return EmailMessageSetupViewModel.updateStateWithSender(this.value, emailMessageSetupViewModel, state);
            case 1:
                return EmailMessageSetupViewModel.onSenderChipStateChanged(this.viewModel, this.value, (ChipState) obj);
            case 2:
                return EmailMessageSetupViewModel.onSenderChipSelected(this.viewModel, this.value, (ChipState) obj);
            default:
                return EmailMessageSetupViewModel.onSenderChipRemoved(this.viewModel, this.value, (ChipState) obj);
        }
    }

    /**
     * This two-argument form always produces kind 0, the state-update branch.
     */
    public EmailSetupChipLambda(SenderPickerItem.Value value, EmailMessageSetupViewModel emailMessageSetupViewModel) {
        this.kind = 0;
        this.value = value;
        this.viewModel = emailMessageSetupViewModel;
    }
}
