/*
 * Serves both callback shapes with one class, choosing the cast by kind. An argument of the wrong
 * type throws ClassCastException, and an argument of the right type has no effect.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument no-op callbacks of the email-conversation previews: kind 1 is the onAction callback
 * (a CreateEmailConversationContract.Action), kinds 0 and 2 are the onNavigate callback (a route
 * string). The argument is only type-checked and Unit is returned.
 */
public final class ChatStateUpdate implements Function1 {
    public final int kind;

    public ChatStateUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind other than 1 is read as a route string.
        if (this.kind == 1) {
            CreateEmailConversationContract.Action action = (CreateEmailConversationContract.Action) value;
        } else {
            String route = (String) value;
        }
        return Unit.INSTANCE;
    }
}
