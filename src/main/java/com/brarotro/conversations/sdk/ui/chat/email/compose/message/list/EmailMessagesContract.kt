/*
 * Sets out the email message list's contract as three nested types: Action subtypes are inputs
 * sent in, Event subtypes are one-off outputs sent back, and State is the snapshot the UI draws.
 * Because Action and Event are sealed, a when over either can be exhaustive without an else
 * branch.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.runtime.Immutable

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class EmailMessagesContract {
    sealed class Action : ViewAction() {
        /**
         * ShowActionSheet carries both the chosen message and its conversation, which may be null,
         * while UpdateActionSheet carries only the conversation.
         */
        data class ShowActionSheet(
            val message: ChatItem.Message,
            val conversation: ConversationGraphql?
        ) : Action()

        data class UpdateActionSheet(
            val conversation: ConversationGraphql?
        ) : Action()

        data object HideActionsSheet : Action()

        data object RefreshSubscriptions : Action()

        data class DeleteDraft(val draftId: String?) : Action()

        data class MarkAsUnseen(val messageId: String?) : Action()

        data class SetImageUrl(val imageUrl: String?) : Action()
    }

    sealed class Event : ViewEvent() {
        data class SendPublicEvent(val event: EmailChatEvent) : Event()

        data class Error(val throwable: Throwable) : Event()

        data object JumpToBottom : Event()

        data object DraftRemoved : Event()

        data object RemoveDraftError : Event()
    }

    @Immutable
    data class State(
        val agent: Agent,
        val emailActionsBottomSheetData: EmailActionsBottomSheetData<EmailBottomSheetAction>? = null,
        val imageUrl: String? = null
    ) : ViewState()
}
