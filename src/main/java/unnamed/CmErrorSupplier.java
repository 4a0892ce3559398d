/*
 * Deferred producer of an error event for one CmError: kind chooses which view model's
 * toErrorEvent converts the error, and that result is returned from invoke.
 */
package unnamed;

import com.brarotro.conversations.app.managers.CmError;
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel;

import kotlin.jvm.functions.Function0;

public final class CmErrorSupplier
implements Function0 {
    public final int kind;
    public final CmError error;

    @Override
    public final Object invoke() {
        // Kind 0 falls through to CreateConversationViewModel; every other value, such as 1, goes
        // to SelectQueueViewModel.
        switch (this.kind) {
            default: {
                return SelectQueueViewModel.toErrorEvent(this.error);
            }
            case 0: 
        }
        return CreateConversationViewModel.toErrorEvent(this.error);
    }

    public CmErrorSupplier(CmError cmError, int n) {
        this.kind = n;
        this.error = cmError;
    }
}
