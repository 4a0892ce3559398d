package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.mimeType
import com.brarotro.conversations.sdk.exceptions.FileFailedToReadException
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.converters.EmailConverterImpl
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsSubscription
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailsSubscription
import com.brarotro.conversations.sdk.internal.utils.HtmlSanitizerImpl
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.email.DraftData
import com.brarotro.conversations.sdk.models.email.EmailData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Email manager whose queries, mutations and subscriptions all go through the ApiCommunicator and
 * run on the IO dispatcher.
 */
internal class EmailManagerImpl(
    internal val communicator: CommunicationConfig,
    emailConverter: EmailConverterImpl,
    htmlSanitizer: HtmlSanitizerImpl,
    internal val moshi: Moshi,
) : EmailManager, BaseManager() {

    /**
     * Kept under the EmailConverter interface type although the constructor takes the concrete
     * class.
     */
    internal val emailConverter: EmailConverter = emailConverter

    internal val htmlSanitizer: HtmlSanitizer = htmlSanitizer

    /**
     * File reads and network calls below block, so all withDispatcher work runs on IO.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Errors from the drafts subscription are routed through flowWithErrorHandling rather than
     * escaping to the collector directly.
     */
    override fun draftsSubscription(conversationId: String, limit: Int) =
        flowWithErrorHandling { observeDrafts(this, conversationId, limit) }

    override fun emailsSubscription(conversationId: String, limit: Int) =
        flowWithErrorHandling { observeEmails(this, conversationId, limit) }

    override suspend fun draftQuery(conversationId: String, draftId: String) =
        withDispatcher { SaveDraftLambda(manager = this, conversationId, draftId)() }

    override suspend fun emailQuery(conversationId: String, emailId: String) =
        withDispatcher { EmailFetchLambda2(this, conversationId, emailId)() }

    override suspend fun emailsQuery(
        conversationId: String,
        offset: Int,
        limit: Int
    ) =
        withDispatcher {
            ConversationsFetchLambda(
                manager = this,
                conversationId,
                offset,
                limit
            )()
        }

    override suspend fun draftsQuery(
        conversationId: String,
        offset: Int,
        limit: Int,
        createdRange: DateTimeRange?,
        modifiedRange: DateTimeRange?,
    ) =
        withDispatcher {
            DraftsQueryLambda(createdRange, modifiedRange, this, conversationId, offset, limit)()
        }

    override suspend fun createEmail(emailData: EmailData) =
        withDispatcher { CreateEmailAction(emailData, manager = this)() }

    override suspend fun createDraft(
        conversationId: String,
        draftData: DraftData
    ) =
        withDispatcher { DraftCreator(this, conversationId, draftData)() }

    override suspend fun updateDraft(
        conversationId: String,
        draftId: String,
        draftData: DraftData
    ) =
        withDispatcher { DraftUpdater(this, conversationId, draftId, draftData)() }

    override suspend fun deleteDraft(conversationId: String, draftId: String) =
        withDispatcher { DeleteDraftAction(this, conversationId, draftId)() }

    override suspend fun getDraft(conversationId: String, draftId: String) =
        withDispatcher { GetDraftAction(this, conversationId, draftId)() }

    override suspend fun uploadAttachment(file: File) =
        withDispatcher {
            // An empty file, or one that does not exist (length returns 0), is rejected before any
            // upload starts.
            if (file.length() == 0L) {
                throw FileFailedToReadException()
            }

            // The cast throws ClassCastException when the communicator is not an ApiCommunicator.
            return@withDispatcher (communicator as ApiCommunicator).emailService.uploadAttachment(
                MultipartBody.Part.createFormData(
                    name = "file",
                    filename = file.name,
                    body = file.asRequestBody(file.mimeType?.toMediaTypeOrNull()),
                )
            )
        }

    override suspend fun deleteAttachment(attachmentsToDelete: Array<String>) =
        withDispatcher { DeleteAttachmentsAction(this, attachmentsToDelete)() }

    override suspend fun getAttachmentUrl(uuid: String) =
        withDispatcher { GetAttachmentUrlAction(this, uuid)() }

    /**
     * Subscribes to drafts for the conversation, with limit passed as messagesPerPage, mapping
     * each response through this manager.
     */
    private fun observeDrafts(
        emailManager: EmailManagerImpl,
        conversationId: String,
        messagesPerPage: Int,
    ) =
        with((emailManager.communicator as ApiCommunicator).graphQlClient) {
            subscriptionsManager.subscribe(
                subscription = DraftsSubscription(
                    conversationId = conversationId,
                    messagesPerPage = messagesPerPage,
                ),
            ).map(emailManager)
        }

    /**
     * Same as observeDrafts, but for sent emails.
     */
    private fun observeEmails(
        emailManager: EmailManagerImpl,
        conversationId: String,
        messagesPerPage: Int,
    ) =
        with((emailManager.communicator as ApiCommunicator).graphQlClient) {
            subscriptionsManager.subscribe(
                subscription = EmailsSubscription(
                    conversationId = conversationId,
                    messagesPerPage = messagesPerPage,
                ),
            ).map(emailManager)
        }

}
