/*
 * Defines the data contract for a screen that creates conversations: one immutable State snapshot,
 * the Actions that can be sent in, and the one-off Events that can come out. State, Action and
 * Event extend the shared ViewState, ViewAction and ViewEvent base types. Every State field has a
 * default, so a bare State() is a valid starting snapshot: not loading, no sender or destination,
 * priority NORMAL, status OPEN, and both the status and assignee fields enabled.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.usecase.conversations.SupportedConversationStatuses
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

/**
 * Has no members of its own and only groups the three nested types under one name.
 */
class CreateConversationContract {

    @Immutable
    data class State(
        val loading: Boolean = false,
        val senders: List<ImprovedSender>? = null,
        val isFetchSendersError: Boolean = false,
        val fromLoading: Boolean = false,
        val from: SenderPickerItem.Value? = null,
        val customers: List<BlockableCustomer> = emptyList(),
        val destinations: Set<DestinationTextFieldItem.Existing> = emptySet(),
        val toLoading: Boolean = false,
        val to: DestinationTextFieldItem? = null,
        val isToBlocked: Boolean = false,
        val restrictedChannel: RestrictedChannel? = null,
        val toolbarAction: ToolbarAction = ToolbarAction.Create(false),
        val priority: Priority = Priority.NORMAL,
        val supportedStatuses: List<ConversationStatus> = SupportedConversationStatuses.statusesSorted,
        val status: ConversationStatus = ConversationStatus.OPEN,
        val isStatusFieldEnabled: Boolean = true,
        val queue: Queue? = null,
        val queues: List<Queue>? = null,
        val assignee: Agent? = null,
        val isAssigneeFieldEnabled: Boolean = true,
        val templateId: String? = null,
        val topic: String? = null,
    ) : ViewState()

    /**
     * Being sealed lets a when over Action cover every case without an else branch.
     */
    sealed class Action : ViewAction() {
        data object FetchSenders : Action()
        data object SetSupportedStatuses : Action()
        data class SetFrom(val sender: SenderPickerItem.Value) : Action()
        data class FetchCustomers(val query: String) : Action()
        data class SetTo(val destination: DestinationTextFieldItem) : Action()
        data class SetPriority(val priority: Priority) : Action()
        data class SetStatus(val status: ConversationStatus) : Action()
        /**
         * The queue is nullable, so this action can also clear the selection. SetAssignee below
         * works the same way.
         */
        data class SetQueue(val queue: Queue?) : Action()
        data class SetAssignee(val agent: Agent?) : Action()
        data object CreateOrOpenConversation : Action()
        /**
         * from and to arrive as plain strings rather than picker items. templateId must always be
         * passed, even as null, while topic can be left out.
         */
        data class OpenDeeplink(val from: String, val to: String, val channel: MessageChannel, val templateId: String?, val topic: String? = null) : Action()
    }

    /**
     * Sealed like Action. Four events carry no payload and act only as signals.
     */
    sealed class Event : ViewEvent() {
        /**
         * Carries the conversationId together with peer, from, to and the call type, so a call can
         * start without reading State.
         */
        data class StartCall(val peer: String, val conversationId: String, val from: String, val to: String, val callType: VoiceClientType) : Event()
        data class OpenConversation(val args: ConversationChatFragmentArgs) : Event()
        data object FetchDestinationsError : Event()
        data class Error(val cmError: CmError) : Event()
        data object DestinationBlockedError : Event()
        data object MissingCreateConvPermission : Event()
    }
}
