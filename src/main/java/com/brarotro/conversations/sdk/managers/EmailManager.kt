/*
 * Declares the email operations for a conversation. Sent emails and drafts can be read once
 * through suspend queries or followed through Flow subscriptions. Drafts can be created, updated
 * and deleted, emails can be created, and attachments can be uploaded, deleted or resolved to a
 * URL.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.DraftData
import com.brarotro.conversations.sdk.models.email.Email
import com.brarotro.conversations.sdk.models.email.EmailAttachmentUpload
import com.brarotro.conversations.sdk.models.email.EmailData
import com.brarotro.conversations.sdk.models.email.graphql.CfUrl
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql

import java.io.File

import kotlinx.coroutines.flow.Flow

interface EmailManager {
    suspend fun getAttachmentUrl(fileId: String): CfUrl

    suspend fun emailsQuery(conversationId: String, limit: Int, offset: Int): List<EmailGraphql>

    /**
     * A single-email lookup may return null. The subscription below emits nullable lists, so each
     * emission must be null-checked.
     */
    suspend fun emailQuery(conversationId: String, messageId: String): EmailGraphql?
    fun emailsSubscription(conversationId: String, limit: Int): Flow<List<EmailGraphql>?>

    suspend fun draftsQuery(
        conversationId: String,
        limit: Int,
        offset: Int,
        updatedAtDateTimeRange: DateTimeRange? = null,
        createdAtDateTimeRange: DateTimeRange? = null
    ): List<Draft>

    /**
     * IllegalArgumentException is unchecked, so this annotation only records it in the JVM
     * signature for Java callers. Kotlin callers are not forced to catch it.
     */
    @Throws(IllegalArgumentException::class)
    suspend fun draftQuery(conversationId: String, messageId: String): Draft?
    
    fun draftsSubscription(conversationId: String, limit: Int): Flow<List<Draft>?>

    /**
     * Takes the same arguments and has the same nullable Draft result as draftQuery.
     */
    suspend fun getDraft(conversationId: String, messageId: String): Draft?

    suspend fun updateDraft(conversationId: String, draftId: String, data: DraftData): ActionResult

    suspend fun deleteDraft(conversationId: String, draftId: String): ActionResult

    suspend fun createDraft(conversationId: String, data: DraftData): Draft

    @Throws(IllegalArgumentException::class)
    suspend fun createEmail(data: EmailData): Email

    /**
     * Takes an Array of file ids, so several attachments go in one call with one ActionResult.
     */
    suspend fun deleteAttachment(fileIds: Array<String>): ActionResult

    suspend fun uploadAttachment(file: File): EmailAttachmentUpload
}
