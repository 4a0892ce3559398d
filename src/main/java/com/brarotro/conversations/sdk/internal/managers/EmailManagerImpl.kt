/*
 * Implements the email manager by running each query and mutation inside withDispatcher, either
 * through a helper object built with this manager or straight against the email service of the
 * ApiCommunicator. The two subscriptions wrap GraphQL subscriptions from the conversations client
 * in FilteredFlow or ConfigFlow, then in flowWithErrorHandling. Helpers receive this manager
 * itself, whose communicator, converter, sanitizer and Moshi instance are internal so module code
 * can reach them. Every direct service call here casts communicator to ApiCommunicator, so a
 * CommunicationConfig of another kind throws ClassCastException on first use.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.mimeType
import com.brarotro.conversations.sdk.exceptions.FileFailedToReadException
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsSubscription
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailsSubscription
import com.brarotro.conversations.sdk.internal.utils.HtmlSanitizerImpl
import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.DraftData
import com.brarotro.conversations.sdk.models.email.Email
import com.brarotro.conversations.sdk.models.email.EmailAttachmentUpload
import com.brarotro.conversations.sdk.models.email.EmailData
import com.brarotro.conversations.sdk.models.email.graphql.CfUrl
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class EmailManagerImpl(
    internal val communicator: CommunicationConfig,
    emailConverter: EmailConverter,
    htmlSanitizer: HtmlSanitizerImpl,
    internal val moshi: Moshi,
) : EmailManager, BaseManager() {

    /**
     * Kept internal, like communicator and moshi, so module code that is handed this manager can
     * reach it.
     */
    internal val emailConverter: EmailConverter = emailConverter

    /**
     * Stored under the HtmlSanitizer interface although the constructor demands HtmlSanitizerImpl;
     * updateDraft passes it to DraftData.sanitize before sending.
     */
    internal val htmlSanitizer: HtmlSanitizer = htmlSanitizer

    /**
     * This is the manager's dispatcher; the calls below do network work and uploadAttachment reads
     * a local file, the blocking kinds of work Dispatchers.IO is meant for.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * observeDrafts only builds the flow and flowWithErrorHandling wraps it; limit reaches the
     * GraphQL subscription unchanged.
     */
    override fun draftsSubscription(conversationId: String, limit: Int): Flow<List<Draft>?> =
        flowWithErrorHandling { observeDrafts(this, conversationId, limit) }

    override fun emailsSubscription(conversationId: String, limit: Int): Flow<List<EmailGraphql>?> =
        flowWithErrorHandling { observeEmails(this, conversationId, limit) }

    /**
     * The helper is built and invoked at once inside withDispatcher, and a null result is returned
     * as is.
     */
    override suspend fun draftQuery(conversationId: String, messageId: String): Draft? =
        withDispatcher { SaveDraftLambda(this, conversationId, messageId)() }

    override suspend fun emailQuery(conversationId: String, messageId: String): EmailGraphql? =
        withDispatcher { EmailFetchLambda2(this, conversationId, messageId)() }

    override suspend fun emailsQuery(
        conversationId: String,
        limit: Int,
        offset: Int
    ): List<EmailGraphql> =
        withDispatcher {
            // Built and invoked at once, with limit and offset forwarded unchanged in the order
            // the constructor takes them.
            ConversationsFetchLambda(
                this,
                conversationId,
                limit,
                offset
            )()
        }

    override suspend fun draftsQuery(
        conversationId: String,
        limit: Int,
        offset: Int,
        updatedAtDateTimeRange: DateTimeRange?,
        createdAtDateTimeRange: DateTimeRange?,
    ): List<Draft> =
        withDispatcher {
            // The created-at range goes before the updated-at range here, the reverse of this
            // method's parameters; both are DateTimeRange?, so swapping them would still compile.
            DraftsQueryLambda(createdAtDateTimeRange, updatedAtDateTimeRange, this, conversationId, limit, offset)()
        }

    /**
     * The action object itself is passed to withDispatcher instead of a block, and takes data
     * before the manager, unlike the other helpers.
     */
    override suspend fun createEmail(data: EmailData): Email =
        withDispatcher(CreateEmailAction(data, this))

    override suspend fun createDraft(
        conversationId: String,
        data: DraftData
    ): Draft =
        withDispatcher { DraftCreator(this, conversationId, data).create() }

    /**
     * The updateDraft helper beside this class is shadowed by this member, so the service is
     * called here directly, with the same sanitizing.
     */
    override suspend fun updateDraft(
        conversationId: String,
        draftId: String,
        data: DraftData
    ): ActionResult =
        withDispatcher {
            (communicator as ApiCommunicator).emailService.updateDraft(conversationId, draftId, data.sanitize(htmlSanitizer))
        }

    override suspend fun deleteDraft(conversationId: String, draftId: String): ActionResult =
        withDispatcher(DeleteDraftAction(this, conversationId, draftId))

    override suspend fun getDraft(conversationId: String, messageId: String): Draft? =
        withDispatcher { GetDraftAction(this, conversationId, messageId).execute() }

    override suspend fun uploadAttachment(file: File): EmailAttachmentUpload =
        withDispatcher {
            // File.length() returns 0 both for an empty file and for a path that does not exist,
            // so both fail here before any request is built.
            if (file.length() == 0L) {
                throw FileFailedToReadException()
            }

            // Sends one multipart part named file with the local file name; when mimeType is null
            // or not a valid media type, the body carries no content type.
            return@withDispatcher (communicator as ApiCommunicator).emailService.uploadAttachment(
                MultipartBody.Part.createFormData(
                    name = "file",
                    filename = file.name,
                    body = file.asRequestBody(file.mimeType?.toMediaTypeOrNull()),
                )
            )
        }

    /**
     * The ids array is handed over unchanged; an empty array is not rejected here.
     */
    override suspend fun deleteAttachment(fileIds: Array<String>): ActionResult =
        withDispatcher(DeleteAttachmentsAction(this, fileIds))

    override suspend fun getAttachmentUrl(fileId: String): CfUrl =
        withDispatcher { GetAttachmentUrlAction(this, fileId).execute() }

    /**
     * Subscribes to drafts for the conversation; FilteredFlow maps each response to the sanitized
     * drafts of its conversation.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeDrafts(
        emailManager: EmailManagerImpl,
        conversationId: String,
        limit: Int,
    ): Flow<List<Draft>?> =
        with((emailManager.communicator as ApiCommunicator).conversationsGraphqlClient) {
            // The cast is unchecked because generic types are erased, so a mismatched element type
            // would only fail when a collector reads an element.
            FilteredFlow(
                subscriptionsManager.subscribe(
                    DraftsSubscription(
                        conversationId = conversationId,
                        limit = limit,
                    ),
                ),
                emailManager
            ) as Flow<List<Draft>?>
        }

    /**
     * Same as observeDrafts, but for sent emails, through ConfigFlow.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeEmails(
        emailManager: EmailManagerImpl,
        conversationId: String,
        limit: Int,
    ): Flow<List<EmailGraphql>?> =
        with((emailManager.communicator as ApiCommunicator).conversationsGraphqlClient) {
            // subscriptionsManager is resolved on conversationsGraphqlClient through with, and the
            // same unchecked cast applies as in observeDrafts.
            ConfigFlow(
                subscriptionsManager.subscribe(
                    EmailsSubscription(
                        conversationId = conversationId,
                        limit = limit,
                    ),
                ),
                emailManager
            ) as Flow<List<EmailGraphql>?>
        }
}
