/*
 * Stores the arguments of one composable screen call and replays them when Compose invokes it with
 * a Composer and an int, choosing the target function by kind. The fields are untyped so the five
 * targets can share them. Each constructor fixes kind and puts its arguments in the slots that
 * invoke later casts back, so what a field holds changes per kind. Kinds 2, 3 and 4 come from
 * typed constructors; the last constructor takes kind from its caller and serves 0 and 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt;
import com.brarotro.conversations.sdk.models.messages.MessageChannel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewScreenKt;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewViewModel;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 is the create-email content, 1 the email setup content, 2
     * the email setup screen and 3 the enrolment content. Any other value selects the macro
     * preview screen.
     */
    public final int kind;
    /**
     * Holds a screen state for kinds 0, 1 and 3, and a view model for kinds 2 and 4.
     */
    public final Object state;
    public final Function0 onBack;
    /**
     * Despite its name, this slot holds a Function2 for kind 3, a String for kind 4 and a shared
     * view model for kind 2. Only kinds 0 and 1 put a snackbar host state here.
     */
    public final Object snackbarHostState;
    /**
     * Holds a Function1 for every kind except 3, which stores a Function0 here.
     */
    public final Function onAction;
    /**
     * Holds a Function1 for kinds 0 and 1, a Function0 for kinds 2 and 3, and a MessageChannel for
     * kind 4.
     */
    public final Object onChannelOrText;
    /**
     * Handed unchanged to the target as the int argument just before the Composer.
     */
    public final int flags;

    /**
     * The second Function0 goes into onAction and the third into onChannelOrText, the order in
     * which invoke passes them back to the enrolment content.
     */
    public ScreenContentLambda(final EnrolmentContract.State state, final Function0 onBack, final Function2 snackbarHostState, final Function0 onAction, final Function0 onChannelOrText, final int flags) {
        this.kind = 3;
        this.state = state;
        this.onBack = onBack;
        this.snackbarHostState = snackbarHostState;
        this.onAction = onAction;
        this.onChannelOrText = onChannelOrText;
        this.flags = flags;
    }

    /**
     * The String and the MessageChannel sit in the snackbar and channel slots. They come back to
     * the macro preview call in the same order they were given.
     */
    public ScreenContentLambda(final MacroPreviewViewModel state, final String snackbarHostState, final MessageChannel onChannelOrText, final Function1 onAction, final Function0 onBack, final int flags) {
        this.kind = 4;
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.onChannelOrText = onChannelOrText;
        this.onAction = onAction;
        this.onBack = onBack;
        this.flags = flags;
    }

    public ScreenContentLambda(final EmailMessageSetupViewModel state, final EmailMessageSharedViewModel snackbarHostState, final Function0 onBack, final Function0 onChannelOrText, final Function1 onAction, final int flags) {
        this.kind = 2;
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.onBack = onBack;
        this.onChannelOrText = onChannelOrText;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0:
                return CreateEmailConversationScreenKt.invokeContent((CreateEmailConversationContract.State)this.state, (BepoSnackbarHostState)this.snackbarHostState, (Function1)this.onAction, this.onBack, (Function1)this.onChannelOrText, this.flags, (Composer)o, (int)o2);
            case 1:
                return EmailMessageSetupScreenKt.invokeSetupContentWithFlags((EmailMessageSetupContentState)this.state, (BepoSnackbarHostState)this.snackbarHostState, (Function1)this.onAction, this.onBack, (Function1)this.onChannelOrText, this.flags, (Composer)o, (int)o2);
            case 2:
                return EmailMessageSetupScreenKt.invokeSetupScreenWithFlags((EmailMessageSetupViewModel)this.state, (EmailMessageSharedViewModel)this.snackbarHostState, this.onBack, (Function0)this.onChannelOrText, (Function1)this.onAction, this.flags, (Composer)o, (int)o2);
            case 3:
                // This target receives onBack before the Function2, while the other targets get
                // onAction before onBack.
                return EnrolmentScreenKt.recomposeOnlyManualEnterContent((EnrolmentContract.State)this.state, this.onBack, (Function2)this.snackbarHostState, (Function0)this.onAction, (Function0)this.onChannelOrText, this.flags, (Composer)o, (int)o2);
            default:
                return MacroPreviewScreenKt.relayMacroPreviewScreen((MacroPreviewViewModel)this.state, (String)this.snackbarHostState, (MessageChannel)this.onChannelOrText, (Function1)this.onAction, this.onBack, this.flags, (Composer)o, (int)o2);
        }
    }

    /**
     * The caller must pass kind 0 or 1. The argument types taken here match only those two
     * branches of invoke.
     */
    public ScreenContentLambda(final Object state, final BepoSnackbarHostState snackbarHostState, final Function1 onAction, final Function0 onBack, final Function1 onChannelOrText, final int flags, final int kind) {
        this.kind = kind;
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onChannelOrText = onChannelOrText;
        this.flags = flags;
    }
}
