/*
 * Defines the screen contract for creating an email conversation: Action values flow in from the
 * UI, State describes what the screen renders, and Event carries outcomes that are not part of
 * State. Actions either pass typed query text for the To, Cc and Bcc fields or replace one field's
 * whole value. State gathers the chosen fields, suggestion sets, loading and blocklist flags, and
 * enableAction.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class CreateEmailConversationContract {

    /**
     * Each Set action carries a complete value for its field, while the Query actions carry only
     * raw text.
     */
    sealed class Action : ViewAction() {
        data object FetchFrom : Action()
        data class ToQuery(val query: String) : Action()
        data class CcQuery(val query: String) : Action()
        data class BccQuery(val query: String) : Action()
        data class SetFrom(val from: SenderPickerItem.Value) : Action()
        data class SetTo(val to: DestinationTextFieldItem) : Action()
        data class SetCc(val cc: ChipsTextFieldState) : Action()
        data class SetBcc(val bcc: ChipsTextFieldState) : Action()
        data class SetSubject(val subject: String) : Action()
        data object CreateConversation : Action()
    }

    sealed class Event : ViewEvent() {
        data class OpenConversation(val navArgs: ConversationChatFragmentArgs) : Event()
        data class Error(val cmError: CmError) : Event()
        /**
         * Being a Set, repeated addresses collapse to one entry before the UI shows them.
         */
        data class DestinationBlockedError(val blockedEmails: Set<String>) : Event()
    }

    @Immutable
    data class State(
        val fromSuggestions: Set<SenderPickerItem.Value> = emptySet(),
        val toSuggestions: Set<DestinationTextFieldItem.Existing> = emptySet(),
        val ccSuggestions: Set<DestinationItem> = emptySet(),
        val bccSuggestions: Set<DestinationItem> = emptySet(),
        val customers: Set<BlockableCustomer> = emptySet(),
        val from: SenderPickerItem.Value? = null,
        val to: DestinationTextFieldItem? = null,
        val cc: ChipsTextFieldState = ChipsTextFieldState(),
        val bcc: ChipsTextFieldState = ChipsTextFieldState(),
        val subject: String = "",
        val isLoading: Boolean = false,
        val isToLoading: Boolean = false,
        val isToBlocklisted: Boolean = false,
        val isCcBccLoading: Boolean = false,
        val isInternalEmailDestination: Boolean = false,
        val enableAction: Boolean = false
    ) : ViewState()
}
