/*
 * Declares message calls: paging a conversation's messages, full-text search, and sending a
 * message or a note. createMessage and createSingleSendMessage post to the same endpoint and
 * differ only in request and response types, so the caller picks the pair that matches the
 * payload. Each call throws on a non-2xx status.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.api.models.messages.MessageRequest
import com.brarotro.conversations.sdk.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.api.models.messages.MessagesResponse
import com.brarotro.conversations.sdk.api.models.messages.SingleMessageRequest
import com.brarotro.conversations.sdk.api.models.messages.SingleMessageResponse
import com.brarotro.conversations.sdk.models.messages.MessagesSearch
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MessagesService {
    /**
     * Every argument except limit and page is non-null and so always sent. messageIds becomes one
     * messageIds parameter per array element, and an empty array adds none.
     */
    @GET("/ccaas/1/conversations/{conversationId}/messages")
    suspend fun getMessages(
        @Path("conversationId") conversationId: String,
        @Query("messageIds") messageIds: Array<String>,
        @Query("channel") channel: String,
        @Query("direction") direction: String,
        @Query("createdAfter") createdAfter: String,
        @Query("createdBefore") createdBefore: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("orderBy") orderBy: String,
    ): MessagesResponse

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root, unlike the other calls in this interface.
     */
    @GET("ccaas/1/search/messages")
    suspend fun searchMessages(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("orderBy") orderBy: String,
    ): MessagesSearch

    @POST("/ccaas/1/conversations/{conversationId}/messages")
    suspend fun createMessage(
        @Path("conversationId") conversationId: String,
        @Body body: MessageRequest,
    ): MessageResponse

    @POST("/ccaas/1/conversations/{conversationId}/messages")
    suspend fun createSingleSendMessage(
        @Path("conversationId") conversationId: String,
        @Body body: SingleMessageRequest,
    ): SingleMessageResponse

    @POST("/ccaas/1/conversations/{conversationId}/notes")
    suspend fun createNote(
        @Path("conversationId") conversationId: String,
        @Body body: NoteData,
    ): Note
}
