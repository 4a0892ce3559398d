/*
 * Packs one of three view-model callbacks into a single Function1, bound to one view model and one
 * email address. Modes 0 and 1 take the argument as a List and any other mode takes it as a State.
 * The first constructor sets the mode explicitly and the second fixes it at 2.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CreateEmailConversationFunction implements Function1 {
    public final int mode;
    public final CreateEmailConversationViewModel viewModel;
    public final String emailAddress;

    public CreateEmailConversationFunction(CreateEmailConversationViewModel createEmailConversationViewModel, String str, int i) {
        this.mode = i;
        this.viewModel = createEmailConversationViewModel;
        this.emailAddress = str;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast without a check, so an argument of the wrong type for the mode
        // fails with ClassCastException.
        switch (this.mode) {
            case 0:
                return CreateEmailConversationViewModel.handleEmailList(this.viewModel, this.emailAddress, (List) p0);
            case 1:
                return CreateEmailConversationViewModel.handleEmailListUpdate(this.viewModel, this.emailAddress, (List) p0);
            default:
                // reduceState takes the address before the view model, the reverse of the other
                // two calls.
                return CreateEmailConversationViewModel.reduceState(this.emailAddress, this.viewModel, (CreateEmailConversationContract.State) p0);
        }
    }

    /**
     * Shortcut for the reduceState case: mode 2 falls through to the default branch.
     */
    public CreateEmailConversationFunction(String emailAddress, CreateEmailConversationViewModel viewModel) {
        this.mode = 2;
        this.emailAddress = emailAddress;
        this.viewModel = viewModel;
    }
}
