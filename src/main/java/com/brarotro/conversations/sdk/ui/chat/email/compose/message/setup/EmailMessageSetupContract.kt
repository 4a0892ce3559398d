/*
 * Groups the contract for the email message setup screen into three parts: an immutable State
 * snapshot, one-shot Events sent back to the UI, and Actions the UI sends in. State holds the
 * chosen sender and its suggestions, the To, Cc and Bcc chip fields, and the subject. It also
 * keeps separate loading flags for the whole screen and for the recipient search.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class EmailMessageSetupContract {

    /**
     * A fresh State has no sender, empty recipient fields, nothing loading and saving enabled.
     */
    @Immutable
    data class State(
        val fromSuggestions: Set<SenderPickerItem.Value> = emptySet(),
        val from: SenderPickerItem.Value? = null,
        val to: ChipsTextFieldState = ChipsTextFieldState(),
        val cc: ChipsTextFieldState = ChipsTextFieldState(),
        val bcc: ChipsTextFieldState = ChipsTextFieldState(),
        val customers: Set<BlockableCustomer> = emptySet(),
        val subject: String? = null,
        val isLoading: Boolean = false,
        val searchEmailSuggestions: Set<DestinationItem> = emptySet(),
        val isSearchEmailLoading: Boolean = false,
        val saveEnabled: Boolean = true,
    ) : ViewState()

    sealed class Event : ViewEvent() {
        /**
         * The message is nullable, so an error may arrive without any text.
         */
        data class Error(val message: String?) : Event()
        /**
         * Holds each blocked recipient address only once, since it is a Set.
         */
        data class DestinationBlockedError(val blockedEmails: Set<String>) : Event()
        data object Saved : Event()
    }

    /**
     * Every subclass is internal, so only code in this module can build or match specific actions.
     */
    sealed class Action : ViewAction() {
        internal data object FetchFrom : Action()
        internal data class SetFrom(val from: SenderPickerItem.Value) : Action()
        internal data class SetTo(val to: ChipsTextFieldState) : Action()
        internal data class SetCc(val cc: ChipsTextFieldState) : Action()
        internal data class SetBcc(val bcc: ChipsTextFieldState) : Action()
        internal data class SetSubject(val subject: String) : Action()
        internal data class SearchEmailQuery(val query: String) : Action()
        internal data object ResetSearchEmailSuggestions : Action()
        internal data object Save : Action()
        internal data class UpdateByEmailMessageData(val data: EmailMessageData) : Action()
    }
}
