/*
 * Wraps a NavController and a callback as a Function0 for the email chat screens. Invoking it
 * forwards both to one of two static navigation helpers and returns that helper's result. Only the
 * argument order of the constructor used decides the helper: (navController, callback) gives kind
 * 0, and (callback, navController) gives kind 1.
 */
package unnamed;

import androidx.navigation.NavController;

import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailChatKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailComposerGraph;

import kotlin.jvm.functions.Function0;

public final class EmailChatNavigation implements Function0 {
    public final int kind;

    public final NavController navController;

    public final Function0 callback;

    public EmailChatNavigation(final Function0 callback, final NavController navController) {
        this.kind = 1;
        this.callback = callback;
        this.navController = navController;
    }

    public EmailChatNavigation(final NavController navController, final Function0 callback) {
        this.kind = 0;
        this.navController = navController;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return EmailChatKt.navigateBackOrCallback(this.navController, this.callback);
            }
            // Only kind 1 reaches here, because the constructors set no other value.
            default: {
                return EmailComposerGraph.navigateBackOrInvoke(this.callback, this.navController);
            }
        }
    }
}
