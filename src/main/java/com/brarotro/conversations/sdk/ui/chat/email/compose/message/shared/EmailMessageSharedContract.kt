/*
 * Declares the data types for a shared email message compose screen: one immutable State, a sealed
 * set of Action inputs and a sealed set of Event cases. They extend the ViewState, ViewAction and
 * ViewEvent base types. Every State field has a default, so State() builds an empty, idle starting
 * value.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.FroalaInlineImage
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState
import java.io.File

class EmailMessageSharedContract {
    /**
     * Marks State as unchanging for Compose, so Compose may skip recomposing when an equal State
     * is supplied; changes are made by building a new copy.
     */
    @Immutable
    data class State(
        val entryMessageData: EmailMessageData = EmailMessageData(),
        val messageData: EmailMessageData = EmailMessageData(),
        val isActionEnabled: Boolean = false,
        val statusMessage: String? = null,
        val toAddInlineImage: FroalaInlineImage? = null,
        val isInlineImageUploadInProgress: Boolean = false,
        val isEntryMessageDataRequestInProgress: Boolean = false,
        val conversation: ConversationGraphql? = null
    ) : ViewState()

    /**
     * Because Action is sealed, a when expression over it must handle every subclass listed here.
     * Adding a case therefore forces each such when to be updated.
     */
    sealed class Action : ViewAction() {
        data class UpdateContent(
            val text: String
        ) : Action()

        /**
         * The file, its display name and its size in a Long travel together, so a handler does not
         * need to read them back from the File.
         */
        data class AddAttachment(
            val attachment: File,
            val fileName: String,
            val size: Long
        ) : Action()

        data class RemoveAttachment(
            val attachment: AttachmentState
        ) : Action()

        data class RetryUploadAttachment(
            val attachment: AttachmentState
        ) : Action()

        /**
         * Cases with no data are data objects, so each is a single instance with equality and a
         * readable toString.
         */
        data object RefreshConversationSubscription : Action()
        data object SaveDraft : Action()
        data object StopAllUploads : Action()

        data class SetEntryMessageData(
            val messageData: EmailMessageData
        ) : Action()

        data class ShowStatusMessage(
            val message: String
        ) : Action()

        data object HideStatusMessage : Action()

        data class UpdateMessageData(
            val messageData: EmailMessageData
        ) : Action()

        data class UploadInlineImage(
            val image: File,
            val size: Long
        ) : Action()

        data class OpenEmail(
            val messageId: String,
            val action: EmailBottomSheetAction
        ) : Action()

        data class OpenDraft(
            val messageId: String
        ) : Action()

        data class InlineImageAdded(
            val id: String
        ) : Action()

        data class InlineImageRemoved(
            val id: String
        ) : Action()
    }

    /**
     * Both Event cases carry no data, so handlers tell them apart only by type.
     */
    sealed class Event : ViewEvent() {
        data object AttachmentsSizeLarge : Event()
        data object AttachmentFileLarge : Event()
    }
}
