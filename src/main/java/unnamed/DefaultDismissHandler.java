package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Packs many no-argument callbacks into one Function0 type. kind picks which one invoke runs, so
 * each kind's meaning is fixed by this switch together with the callers that build it.
 */
public final class DefaultDismissHandler implements Function0 {
    public final int kind;

    public DefaultDismissHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Each call runs the selected function again and nothing is cached here. Kinds 20 to 22
        // return the shared event singleton, so every invoke yields the same instance. Every other
        // kind is a no-op callback (the empty, no-op and preview-dismiss actions of the chat,
        // handling, status, dialog and email-composer screens) and returns Unit. The kinds that
        // produced values (image loader, expanded state, theme colours, blocked-destination event,
        // empty text state) are now built inline by those screens, so no caller selects them here.
        switch (kind) {
            case 20:
                return CreateConversationContract.Event.DestinationBlockedError.INSTANCE;
            case 21:
                return CreateConversationContract.Event.FetchDestinationsError.INSTANCE;
            case 22:
                return CreateConversationContract.Event.MissingCreateConvPermission.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
