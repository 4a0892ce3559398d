/*
 * Binds the email message list view model and the shared email view model into a Function1 that is
 * called with a single argument. The kind fixed at construction decides which EmailMessagesKt
 * handler receives both models plus that argument, and the argument must have the type that
 * handler expects.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesViewModel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel;
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem;
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction;

import kotlin.jvm.functions.Function1;

public final class EmailMessageActions implements Function1 {
    /**
     * 0 handles a ViewAction, 1 opens a ChatItem.Message.Email, and any other value opens a
     * ChatItem.Message.EmailDraft.
     */
    public final int kind;

    public final EmailMessagesViewModel viewModel;

    public final EmailMessageSharedViewModel sharedViewModel;

    public EmailMessageActions(final EmailMessagesViewModel viewModel, final EmailMessageSharedViewModel sharedViewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                return EmailMessagesKt.handleViewAction(this.viewModel, this.sharedViewModel, (ViewAction)o);
            }
            case 1: {
                return EmailMessagesKt.openEmail(this.viewModel, this.sharedViewModel, (ChatItem.Message.Email)o);
            }
            default: {
                // If a kind other than 0 or 1 is invoked with an argument that is not an
                // EmailDraft, this cast throws ClassCastException.
                return EmailMessagesKt.openEmailDraft(this.viewModel, this.sharedViewModel, (ChatItem.Message.EmailDraft)o);
            }
        }
    }
}
