/*
 * Turns one Boolean and a type code into a one-argument function. invoke casts its argument to the
 * type the chosen helper expects and returns that helper's result unchanged. Types 1 to 5 work on
 * CallState and 8 to 10 on the email conversation state. The remaining types take a lifetime Flow,
 * a Sender, the normal conversation state, the enrolment state or the chat input state.
 */
package unnamed

import com.brarotro.conversations.app.ui.call.CallViewModel
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentViewModel
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel
import com.brarotro.conversations.app.ui.views.CallAlert
import com.brarotro.conversations.app.utils.AppLifetimeSubscriber
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.features.AttachmentSetupBlock
import kotlinx.coroutines.flow.Flow

class AttachmentStateUpdate(val value: Boolean, val type: Int) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        // Any type outside 0 to 11, negatives included, lands in the final branch and needs a
        // ChatInputViewState. An argument of the wrong class fails its cast with
        // ClassCastException.
        return when (type) {
            0 -> AppLifetimeSubscriber.shouldApplyLifecycle(value, argument as Flow<Any>)
            1 -> CallViewModel.applySpeaker(value, argument as CallState)
            2 -> CallViewModel.applyLocalVideo(value, argument as CallState)
            3 -> CallViewModel.applyPipState(value, argument as CallState)
            4 -> CallViewModel.applyMuted(value, argument as CallState)
            5 -> {
                val state = argument as CallState
                val connection = CallAlert.Mode.WeakConnection
                // True sets the weak-connection alert. False sets alertMode to null, which also
                // clears any other alert that was showing. copy keeps every other field as it was.
                state.copy(alertMode = if (value) connection else null)
            }
            6 -> ConversationSetupViewModel.passesEmailFilter(value, argument as Sender)
            10 -> CreateEmailConversationViewModel.withNewOpenAction(value, argument as CreateEmailConversationContract.State)
            9 -> CreateEmailConversationViewModel.withNewFocusState(value, argument as CreateEmailConversationContract.State)
            8 -> CreateEmailConversationViewModel.withNewLoadingState(value, argument as CreateEmailConversationContract.State)
            7 -> CreateConversationViewModel.withNewOpenAction(value, argument as CreateConversationContract.State)
            11 -> EnrolmentViewModel.withNewHelpDialogState(value, argument as EnrolmentContract.State)
            else -> AttachmentSetupBlock.withInputState(value, argument as ChatInputViewState)
        }
    }
}
