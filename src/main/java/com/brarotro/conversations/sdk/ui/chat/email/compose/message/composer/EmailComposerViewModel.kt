/*
 * Turns composer actions into email sends, draft saves, bottom sheet toggles and conversation
 * status updates. processViewAction dispatches each action, and sends and saves run in
 * viewModelScope through helper objects that receive this view model. The internal methods here
 * create and link conversations, map composer data to EmailData, remove drafts and change status.
 * Results reach the UI as events, and failures in these methods are logged through Timber at
 * priority 2 (verbose) rather than thrown. The initial State is seeded with languageId.
 */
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
import com.brarotro.conversations.sdk.ui.chat.email.model.toEmailAttachments
import kotlinx.coroutines.launch

class EmailComposerViewModel internal constructor(
    internal val emailManager: EmailManager,
    private val conversationsManager: ConversationsManager,
    internal val conversationId: String,
    internal val draftDelegate: DraftDelegate,
    internal val agentId: String,
    languageId: Long,
    internal val getBlockedDestinations: GetBlockedDestinationsUseCase,
    private val newConvLinkCustomer: NewConvLinkCustomerUseCase,
) : BaseComposeViewModel<State, Event, Action>(State(languageId = languageId)) {

    /**
     * SendAndUpdateStatus behaves like Send but also passes an onSuccess step that changes the
     * conversation status, and ShowBottomSheet both opens and closes the sheet depending on
     * isVisible.
     */
    override fun processViewAction(action: Action) {
        when (action) {
            is Action.Send -> sendEmail(action.messageData)
            is Action.SendAndUpdateStatus -> sendEmail(
                action.messageData,
                onSuccess = { UpdateConversationStatusLambda(this, action)() }
            )
            is Action.ShowBottomSheet -> updateState { copy(isBottomSheetVisible = action.isVisible) }
            is Action.SaveDraft -> saveDraft(action.messageData, action.entryMessageData)
        }
    }

    private fun saveDraft(emailMessageData: EmailMessageData, entryMessageData: EmailMessageData) {
        viewModelScope.launch {
            // Blocked destinations stop the save; the outcome (saved, unchanged or failed) is sent
            // as an event.
            SaveDraftLambda(this@EmailComposerViewModel, emailMessageData, entryMessageData)(this)
        }
    }

    /**
     * The default EmptySuspendLambda means a plain Send does nothing after the email is created.
     */
    private fun sendEmail(
        emailMessageData: EmailMessageData,
        onSuccess: suspend () -> Unit = EmptySuspendLambda,
    ) {
        viewModelScope.launch {
            // A forward goes to a new conversation; any other email to this one. The draft is
            // removed and onSuccess runs only after the email was created.
            SendEmailCoroutine(this@EmailComposerViewModel, emailMessageData, onSuccess).send(this)
        }
    }

    /**
     * A null or blank draftId returns before the delegate is called, and no event is sent.
     */
    internal suspend fun removeDraft(conversationId: String, draftId: String?) {
        if (draftId.isNullOrBlank()) return

        // The flag keeps sendEvent outside the try, so an exception from sending the event is not
        // caught and logged as a failed removal, and DraftRemoved is sent only after the delegate
        // returned normally.
        var removed = false
        try {
            draftDelegate.removeDraft(conversationId, draftId)
            removed = true
        } catch (e: Throwable) {
            Timber.log(2, e, "Failed to remove draft")
        }

        if (removed) {
            sendEvent { Event.DraftRemoved(draftId) }
        }
    }

    internal suspend fun createEmailConversation(
        existingCustomer: Customer?,
        customerNumber: String?
    ): String {
        val properties: CreateConversationData = CreateConversationData(agentId)
        // Only the first component of the result is used, and errors from createConversation
        // propagate to the caller.
        val conversation = conversationsManager.createConversation(properties, null).first
        // With no conversation returned, the id is an empty string, and linking still runs with
        // that empty id.
        val conversationId = conversation?.id ?: ""
        // Linking failures are swallowed inside, so the id is returned even if the customer was
        // not linked.
        linkCustomerToConversation(conversationId, existingCustomer, customerNumber)
        return conversationId
    }

    private suspend fun linkCustomerToConversation(
        conversationId: String,
        existingCustomer: Customer?,
        customerNumber: String?,
    ) {
        try {
            // A null customerNumber is passed as an empty string.
            newConvLinkCustomer.invoke(
                conversationId = conversationId,
                number = customerNumber ?: "",
                channel = MessageChannel.EMAIL,
                customer = existingCustomer
            )
        } catch (e: Throwable) {
            Timber.log(2, e, "Failed to link customer.")
        }
    }

    /**
     * Null fields become empty strings or sets so EmailData always gets non-null values; composer
     * mail is always HTML.
     */
    internal fun toEmailData(messageData: EmailMessageData, conversationId: String): EmailData = with(messageData) {
        // Uses the conversationId argument, which shadows the view model's own field, so the
        // caller chooses the target conversation.
        EmailData(
            conversationId = conversationId,
            fromAddress = from ?: "",
            toAddresses = to ?: emptySet(),
            subject = subject ?: "",
            content = content ?: "",
            isHtml = true,
            attachments = attachments?.toEmailAttachments() ?: emptyList(),
            bccAddresses = bcc ?: emptySet(),
            ccAddresses = cc ?: emptySet(),
            inReplyTo = buildInReplyTo(),
            references = buildReferences(),
            isForward = isForward,
        )
    }

    /**
     * Always updates the view model's own conversationId, not one created by
     * createEmailConversation, and a failure only logs.
     */
    internal suspend fun updateConversationStatus(status: ConversationStatus) {
        try {
            conversationsManager.updateConversation(
                conversationId,
                UpdateConversationData(status = status)
            )
        } catch (e: Throwable) {
            // Timber.tag applies to the next log call, so the failure below is logged under the
            // "Email" tag.
            Timber.tag("Email")
            Timber.log(2, e, "Failed to set conversation status $status")
        }
    }

}
