/*
 * Defines the email endpoints: uploading and deleting attachments, sending an email, and reading,
 * creating, updating and deleting drafts. Attachment calls and sending sit under the portal email
 * route. Drafts live under a conversation path, so every draft call needs the conversation id, and
 * every draft call except creation also needs the draft id.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.DraftData
import com.brarotro.conversations.sdk.models.email.EmailAttachmentUpload
import com.brarotro.conversations.sdk.models.email.EmailData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface EmailService {

    @POST("/ccaas/1/portal/email/content/upload")
    @Multipart
    suspend fun uploadAttachment(
        @Part file: MultipartBody.Part,
    ): EmailAttachmentUpload

    @HTTP(method = "DELETE", path = "/ccaas/1/portal/email/content", hasBody = true)
    suspend fun deleteAttachment(@Body fileIds: List<String>): ActionResult

    @POST("/ccaas/1/portal/email/message")
    suspend fun createEmail(@Body emailData: EmailData): MessageResponse

    @GET("/ccaas/1/conversations/{conversationId}/drafts/{draftId}")
    suspend fun getDraft(
        @Path("conversationId") conversationId: String,
        @Path("draftId") draftId: String,
    ): Draft

    /**
     * createDraft returns the full Draft, while updateDraft and deleteDraft return only an
     * ActionResult.
     */
    @POST("/ccaas/1/conversations/{conversationId}/drafts")
    suspend fun createDraft(
        @Path("conversationId") conversationId: String,
        @Body draftData: DraftData,
    ): Draft

    @PATCH("/ccaas/1/conversations/{conversationId}/drafts/{draftId}")
    suspend fun updateDraft(
        @Path("conversationId") conversationId: String,
        @Path("draftId") draftId: String,
        @Body draftData: DraftData,
    ): ActionResult

    @DELETE("/ccaas/1/conversations/{conversationId}/drafts/{draftId}")
    suspend fun deleteDraft(
        @Path("conversationId") conversationId: String,
        @Path("draftId") draftId: String,
    ): ActionResult

}
