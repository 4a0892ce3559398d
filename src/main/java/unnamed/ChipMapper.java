/*
 * A single Function1 whose kind selects one of four view-model operations, each given the captured
 * EmailMessageSetupViewModel and the invoke argument.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsScreenKt;
import com.brarotro.conversations.sdk.ui.compose.ChipState;

import kotlin.jvm.functions.Function1;

public final class ChipMapper implements Function1 {
    public final int kind;
    public final EmailMessageSetupViewModel viewModel;

    public ChipMapper(EmailMessageSetupViewModel emailMessageSetupViewModel, int i) {
        this.kind = i;
        this.viewModel = emailMessageSetupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 cast the argument to ChipState. Every other kind, not only 3, treats the
        // argument as a String search text, so an argument of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return EmailMessageSetupViewModel.toState(this.viewModel, (ChipState) obj);
            case 1:
                return EmailMessageSetupViewModel.isReadOnly(this.viewModel, (ChipState) obj);
            case 2:
                return EmailMessageSetupViewModel.getUiState(this.viewModel, (ChipState) obj);
            default:
                return SearchEmailsScreenKt.onSearchTextChanged(this.viewModel, (String) obj);
        }
    }
}
