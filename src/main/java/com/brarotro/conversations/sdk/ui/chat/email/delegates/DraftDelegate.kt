/*
 * Saves and deletes email drafts for a conversation. saveDraft compares the edited message with
 * the snapshot taken when it was opened and returns null when they are equal. Otherwise it maps
 * the message fields into DraftContent and DraftData. It creates a new draft when the message has
 * no draft id, or updates the existing one and returns a Draft built locally from the request.
 * removeDraft deletes the draft through EmailManager before dropping it from the repository.
 */
package com.brarotro.conversations.sdk.ui.chat.email.delegates

import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.DraftContent
import com.brarotro.conversations.sdk.models.email.DraftData
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.paging.EmailChatRepository
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.email.model.toEmailAttachments
import unnamed.AppLogger

class DraftDelegate(
    private val emailManager: EmailManager,
    private val repository: EmailChatRepository,
) {

    suspend fun saveDraft(
        emailMessageData: EmailMessageData,
        entryMessageData: EmailMessageData,
        conversationId: String,
        agentId: String,
    ): Draft? {
        // Equality of the two EmailMessageData values decides whether anything is sent, so an
        // unchanged message never creates or updates a draft.
        val shouldSaveDraft = emailMessageData != entryMessageData
        if (!shouldSaveDraft) {
            return null
        }

        // agentAddress is made non-null with orEmpty, while sentFromAddress below keeps the raw
        // nullable from value.
        val agentAddress = emailMessageData.from.orEmpty()
        // Only the first address in to becomes the customer address, which is null when to is null
        // or empty.
        val customerAddress = emailMessageData.to?.firstOrNull()
        val subject = emailMessageData.subject
        val inReplyTo = emailMessageData.buildInReplyTo()
        val sentFromAddress = emailMessageData.from
        // When senderName is null, the sender address doubles as the display name.
        val sentFromDisplayName = emailMessageData.senderName ?: emailMessageData.from
        // Null recipient sets become empty sets, so DraftContent always gets non-null to, cc and
        // bcc.
        val to = emailMessageData.to ?: emptySet()
        val cc = emailMessageData.cc ?: emptySet()
        val bcc = emailMessageData.bcc ?: emptySet()
        val localAttachments = emailMessageData.attachments?.toEmailAttachments()
        val htmlContent = emailMessageData.content
        val references = emailMessageData.buildReferences()

        val draftContent = DraftContent(
            sender = sentFromAddress,
            senderName = sentFromDisplayName,
            to = to,
            cc = cc,
            bcc = bcc,
            references = references,
            attachments = localAttachments,
            content = htmlContent,
        )

        val request = DraftData(
            agentId = agentId,
            agentAddress = agentAddress,
            content = draftContent,
            customerAddress = customerAddress,
            subject = subject,
            inReplyTo = inReplyTo
        )

        // The message's draftId chooses the call: for example, null creates a new draft, while
        // "d1" updates draft d1 in place.
        val existingDraftId = currentDraftId(emailMessageData)
        return if (existingDraftId == null) {
            emailManager.createDraft(conversationId, request)
        } else {
            emailManager.updateDraft(conversationId, existingDraftId, request)
            // The updated draft is built from the submitted request data.
            Draft(
                id = existingDraftId,
                conversationId = conversationId,
                agentId = agentId,
                content = request.content,
                agentAddress = request.agentAddress,
                customerAddress = request.customerAddress,
                subject = request.subject,
                inReplyTo = request.inReplyTo,
            )
        }
    }

    private fun currentDraftId(emailMessageData: EmailMessageData): String? = emailMessageData.draftId

    /**
     * A null or blank id is logged and ignored. If deleteDraft throws, the repository line is
     * never reached, so the local item stays.
     */
    suspend fun removeDraft(conversationId: String, draftId: String?) {
        if (draftId.isNullOrBlank()) {
            AppLogger.error("Could not remove draft, draft.id is blank.")
            return
        }
        emailManager.deleteDraft(conversationId, draftId)
        repository.removeDraft(ChatItem.Message.EmailDraft(Draft(id = draftId)))
    }
}
