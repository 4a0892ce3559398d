/*
 * Turns a shared email message state into a new state by calling one of three view-model reducers,
 * each given the captured action and view model. Kind 0 updates message data, kind 1 updates
 * content, and any other kind sets entry message data.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel;

import kotlin.jvm.functions.Function1;

public final class EmailMessageSharedStateMapper implements Function1 {
    public final int kind;
    public final EmailMessageSharedContract.Action action;
    public final EmailMessageSharedViewModel viewModel;

    public EmailMessageSharedStateMapper(EmailMessageSharedContract.Action action, EmailMessageSharedViewModel emailMessageSharedViewModel, int kind) {
        this.kind = kind;
        this.action = action;
        this.viewModel = emailMessageSharedViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a State; anything else fails the cast with ClassCastException
        // before a reducer runs. The reducer's return value is returned unchanged.
        switch (this.kind) {
            case 0:
                EmailMessageSharedContract.State state = (EmailMessageSharedContract.State) obj;
                return EmailMessageSharedViewModel.reduceUpdateMessageData(this.action, this.viewModel, state);
            case 1:
                EmailMessageSharedContract.State state2 = (EmailMessageSharedContract.State) obj;
                return EmailMessageSharedViewModel.reduceUpdateContent(this.action, this.viewModel, state2);
            default:
                EmailMessageSharedContract.State state3 = (EmailMessageSharedContract.State) obj;
                return EmailMessageSharedViewModel.reduceSetEntryMessageData(this.action, this.viewModel, state3);
        }
    }
}
