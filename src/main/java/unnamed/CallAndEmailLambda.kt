/*
 * Packs two unrelated callbacks into one function object, with kind chosen by the constructor
 * used. target, owner, flag and text take a different meaning for each kind and are cast back in
 * invoke. The argument must therefore be a NotificationCompat.Builder for kind 0 and an email
 * conversation State for any other kind, or invoke throws ClassCastException.
 */
package unnamed

import android.app.PendingIntent

import androidx.core.app.NotificationCompat

import com.brarotro.conversations.app.notifications.CallNotificationHelperImpl
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState

/**
 * [kind] 0 configures a call notification builder;
 * any other kind applies a "set to" action to the email conversation state.
 */
class CallAndEmailLambda private constructor(
    val kind: Int,
    val target: Any?,
    val owner: Any?,
    val flag: Boolean,
    val text: String,
) : (Any?) -> Any? {

    /**
     * Kind 0: target holds the pending intent and owner holds the notification helper.
     */
    constructor(
        pendingIntent: PendingIntent,
        helper: CallNotificationHelperImpl,
        flag: Boolean,
        text: String,
    ) : this(0, pendingIntent, helper, flag, text)

    /**
     * Kind 1: target holds the SetTo action, owner holds the view model, and flag holds clearBcc.
     */
    constructor(
        clearBcc: Boolean,
        action: CreateEmailConversationContract.Action.SetTo,
        viewModel: CreateEmailConversationViewModel,
        text: String,
    ) : this(1, action, viewModel, clearBcc, text)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Returns whatever configureNotification returns for the builder passed in.
        0 -> CallNotificationHelperImpl.configureNotification(
            target as PendingIntent,
            owner as CallNotificationHelperImpl,
            flag,
            text,
            arg as NotificationCompat.Builder,
        )
        else -> {
            val state = arg as CreateEmailConversationContract.State
            // When flag is set, bcc is replaced by a new empty field state. The same flag also
            // becomes showBcc.
            val bcc = if (flag) ChipsTextFieldState() else state.bcc
            val to = (target as CreateEmailConversationContract.Action.SetTo).to
            val viewModel = owner as CreateEmailConversationViewModel
            // The blocklist check and the create-enabled check both use text, not the recipients
            // taken from the action.
            val isBlocklisted = viewModel.isBlocklisted(text)
            val from = state.from
            // isCreateEnabled sees the new bcc, so clearing bcc can change whether creation is
            // allowed.
            state.copy(
                to = to,
                bcc = bcc,
                isBlocklisted = isBlocklisted,
                showBcc = flag,
                isCreateEnabled = viewModel.isCreateEnabled(from?.number, text, state.subject, state.cc, bcc),
            )
        }
    }
}
