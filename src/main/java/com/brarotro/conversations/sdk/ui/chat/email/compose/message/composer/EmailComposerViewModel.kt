package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.email.EmailData
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract.Action
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract.Event
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract.State
import com.brarotro.conversations.sdk.ui.chat.email.delegates.DraftDelegate
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import com.brarotro.conversations.sdk.ui.usecase.conversation.create.NewConvLinkCustomerUseCase
import com.brarotro.conversations.sdk.ui.usecase.customer.GetBlockedDestinationsUseCase
import com.brarotro.conversations.sdk.ui.utils.toEmailAttachments
import kotlinx.coroutines.launch

class EmailComposerViewModel(
    internal val emailManager: EmailManager,
    private val conversationsManager: ConversationsManager,
    internal val conversationId: String,
    internal val draftDelegate: DraftDelegate,
    private val agentId: String,
    languageId: Long,
    internal val getBlockedDestinations: GetBlockedDestinationsUseCase,
    private val newConvLinkCustomer: NewConvLinkCustomerUseCase,
) : BaseComposeViewModel<State, Event, Action>(State(languageId = languageId)) {

    override fun processViewAction(action: Action) {
        when (action) {
            is Action.Send -> sendEmail(action.messageData)
            is Action.SendAndUpdateStatus -> sendEmail(
                action.messageData,
                onSuccess = { updateConversationStatus(action.status) }
            )
            is Action.ShowBottomSheet -> updateState { copy(isReplyOptionsBottomSheetOpened = action.isVisible) }
            is Action.SaveDraft -> saveDraft(action.messageData, action.entryMessageData)
        }
    }

    private fun saveDraft(emailMessageData: EmailMessageData, entryMessageData: EmailMessageData) {
        viewModelScope.launch {
            val emailData = emailMessageData.toEmailData(conversationId)
            val entryEmailData = entryMessageData.toEmailData(conversationId)

            try {
                draftDelegate.markAsPlannedDraft(conversationId, emailData, entryEmailData)
            } catch (e: Throwable) {
                // Autosave failures are only logged; the user sees no error event.
                Timber.log(2, e, "Failed to autosave email draft")
            }
        }
    }

    private fun sendEmail(
        emailMessageData: EmailMessageData,
        onSuccess: suspend () -> Unit = {},
    ) {
        viewModelScope.launch {
            val existingCustomer = null
            val customerNumber = null
            // An empty conversationId means no conversation exists yet, so one is created first
            // and its id is used for draft removal below.
            val actualConversationId = if (conversationId.isEmpty()) {
                createEmailConversation(existingCustomer, customerNumber)
            } else {
                conversationId
            }
            // The email is built with the constructor's conversationId, not actualConversationId,
            // so for a newly created conversation the sent EmailData carries the empty id.
            val emailData = emailMessageData.toEmailData(conversationId)
            try {
                emailManager.send(emailData)
                // Runs only after send returns without throwing; a draft is never removed for an
                // email that failed to send.
                removeDraft(actualConversationId, emailMessageData.draftId)
                // Runs before the success event, so a status update from SendAndUpdateStatus is
                // attempted first; its own failures are logged and do not turn the send into an
                // error.
                onSuccess()
                sendEvent { Event.SendEmailSuccess }
            } catch (e: Throwable) {
                Timber.log(2, e, "Failed to send email")
                sendEvent { Event.SendEmailError }
            }
        }
    }

    internal suspend fun removeDraft(conversationId: String, draftId: String?) {
        // A null or blank draftId means the message was never saved as a draft, so there is
        // nothing to remove.
        if (draftId.isNullOrBlank()) return

        var removed = false
        try {
            draftDelegate.removeDraft(conversationId, draftId)
            removed = true
        } catch (e: Throwable) {
            Timber.log(2, e, "Failed to remove draft")
        }

        // DraftRemoved is emitted only when the delegate call returned normally, so the UI never
        // drops a draft that still exists.
        if (removed) {
            sendEvent { Event.DraftRemoved(draftId) }
        }
    }

    internal suspend fun createEmailConversation(
        existingCustomer: Customer?,
        customerNumber: String?
    ): String {
        val properties: CreateConversationData = CreateConversationData(agentId)
        val conversation = conversationsManager.createConversation(properties, null).first
        // A conversation without an id yields an empty string, which is still passed on for
        // customer linking and draft removal.
        val conversationId = conversation.id ?: ""
        linkCustomerToConversation(conversationId, existingCustomer, customerNumber)
        return conversationId
    }

    private suspend fun linkCustomerToConversation(
        conversationId: String,
        existingCustomer: Customer?,
        customerNumber: String?,
    ) {
        // A linking failure is logged and swallowed so the email is still sent in the new
        // conversation.
        try {
            newConvLinkCustomer.invoke(
                conversationId = conversationId,
                customerNumber = customerNumber ?: "",
                channel = MessageChannel.EMAIL,
                authCustomer = existingCustomer
            )
        } catch (e: Throwable) {
            Timber.log(2, e, "Failed to link customer.")
        }
    }

    /**
     * Null fields become empty strings or sets so EmailData always gets non-null values; templates
     * are always disabled for composer mail.
     */
    private fun EmailMessageData.toEmailData(conversationId: String): EmailData {
        return EmailData(
            conversationId = conversationId,
            from = from ?: "",
            to = to ?: emptySet(),
            subject = subject ?: "",
            content = content ?: "",
            doNotUseTemplate = true,
            attachments = attachments?.let { toEmailAttachments(it) } ?: emptyList(),
            bcc = bcc ?: emptySet(),
            cc = cc ?: emptySet(),
            inReplyTo = buildInReplyTo(),
            references = buildReferences(),
        )
    }

    internal suspend fun updateConversationStatus(status: ConversationStatus) {
        try {
            conversationsManager.updateConversation(
                conversationId,
                UpdateConversationData(status = status)
            )
        } catch (e: Throwable) {
            // Sets the log tag before logging this failure.
            Timber.tag("Email")
            Timber.log(2, e, "Failed to set conversation status $status")
        }
    }

}
