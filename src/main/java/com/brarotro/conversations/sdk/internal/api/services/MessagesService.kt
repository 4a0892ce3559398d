/*
 * Covers message traffic for a conversation: paging and filtering its messages, full-text search,
 * sending channel and internal messages, adding notes, uploading attachments and marking a message
 * unseen. Each call is independent of the others. Filters left null are omitted from the query
 * string. Attachments travel as multipart parts that the caller builds.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.messages.InternalMessageRequest
import com.brarotro.conversations.sdk.internal.api.models.messages.MessageRequest
import com.brarotro.conversations.sdk.internal.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.internal.api.models.messages.MessagesResponse
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.MessagesSearch
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MessagesService {

    /**
     * Each id in messageIds becomes its own query parameter, so arrayOf("a", "b") gives
     * messageIds=a&messageIds=b. createdAfter and createdBefore are passed as strings exactly as
     * given.
     */
    @GET("/ccaas/1/conversations/{conversationId}/messages")
    suspend fun getMessages(
        @Path("conversationId") conversationId: String,
        @Query("messageIds") messageIds: Array<String>? = null,
        @Query("channel") channel: String? = null,
        @Query("direction") direction: String? = null,
        @Query("createdAfter") createdAfter: String? = null,
        @Query("createdBefore") createdBefore: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("page") page: Int? = null,
        @Query("orderBy") orderBy: String? = null,
    ): MessagesResponse

    /**
     * Only searchTerm is required; limit, page and orderBy drop out of the query when null.
     */
    @GET("ccaas/1/search/messages")
    suspend fun searchMessages(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int? = null,
        @Query("page") page: Int? = null,
        @Query("orderBy") orderBy: String? = null,
    ): MessagesSearch

    /**
     * createMessage and createInternalMessage post to the same conversation's messages route. The
     * internal one appends /internal and takes an InternalMessageRequest. Both return a
     * MessageResponse.
     */
    @POST("/ccaas/1/conversations/{conversationId}/messages")
    suspend fun createMessage(
        @Path("conversationId") conversationId: String,
        @Body body: MessageRequest,
    ): MessageResponse

    @POST("/ccaas/1/conversations/{conversationId}/messages/internal")
    suspend fun createInternalMessage(
        @Path("conversationId") conversationId: String,
        @Body body: InternalMessageRequest,
    ): MessageResponse

    /**
     * Notes use their own route and return the created Note, not a MessageResponse.
     */
    @POST("/ccaas/1/conversations/{conversationId}/notes")
    suspend fun createNote(
        @Path("conversationId") conversationId: String,
        @Body body: NoteData,
    ): Note

    /**
     * The four parts are written into the body in parameter order. Each is a MultipartBody.Part,
     * so the caller must give every part its name, thumbSize, shortenUrl and channel included.
     * markAsUnseen fills the emailId path segment from messageId.
     */
    @POST("/ccaas/1/content/upload")
    @Multipart
    suspend fun uploadAttachment(
        @Part file: MultipartBody.Part,
        @Part thumbSize: MultipartBody.Part,
        @Part shortenUrl: MultipartBody.Part,
        @Part channel: MultipartBody.Part,
    ): FileUpload?

    @PATCH("ccaas/1/portal/conversations/{conversationId}/event/unseen/{emailId}")
    suspend fun markAsUnseen(
        @Path("conversationId") conversationId: String,
        @Path("emailId") messageId: String,
    )
}
