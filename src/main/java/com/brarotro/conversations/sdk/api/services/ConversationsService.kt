/*
 * Declares the conversation endpoints: create, read, replace and patch conversations, count a
 * view, run a filtered search and find an open conversation between two parties on a channel. It
 * also manages tags, marks conversations as seen, and starts or transfers voice calls. Every path
 * starts with a slash, so all calls resolve against the host root of the Retrofit base URL, and
 * the voice calls use their own voice/2 prefix. Each suspend call throws on a non-2xx status.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.api.models.conversations.AddTagRequest
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.ConversationsSearch
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.DateRange
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData
import com.brarotro.conversations.sdk.models.conversations.TransferCallResult
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import java.time.OffsetDateTime
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ConversationsService {
    @POST("/ccaas/1/conversations")
    suspend fun createConversation(@Body conversation: CreateConversationData): Conversation

    @GET("/ccaas/1/conversations/{conversationId}")
    suspend fun getConversation(@Path("conversationId") conversationId: String): Conversation

    /**
     * The body is a bare number, read into Int by the configured converter.
     */
    @GET("/ccaas/1/portal/conversations/count/view")
    suspend fun viewsCount(@Query("viewId") viewId: String): Int

    /**
     * Each null argument is dropped from the URL, so only the filters that are set reach the
     * server. statuses expands to one statuses parameter per element. Nothing here stops a
     * DateRange and explicit after/before bounds from being sent together. orderBy is always
     * present, while limit and page are omitted when null.
     */
    @GET("/ccaas/1/portal/conversations/filtered")
    suspend fun filteredSearch(
        @Query("searchText") searchText: String?,
        @Query("agentId") agentId: String?,
        @Query("statuses") statuses: List<ConversationStatus>?,
        @Query("createdAtDateRange") createdAtDateRange: DateRange?,
        @Query("createdAfter") createdAfter: OffsetDateTime?,
        @Query("createdBefore") createdBefore: OffsetDateTime?,
        @Query("closedAtDateRange") closedAtDateRange: DateRange?,
        @Query("closedAfter") closedAfter: OffsetDateTime?,
        @Query("closedBefore") closedBefore: OffsetDateTime?,
        @Query("botsOnly") botsOnly: Boolean?,
        @Query("isDefaultQueue") isDefaultQueue: Boolean?,
        @Query("isUnassignedAgent") isUnassignedAgent: Boolean?,
        @Query("excludeBots") excludeBots: Boolean?,
        @Query("onlyAgentsQueues") onlyAgentsQueues: Boolean?,
        @Query("orderBy") orderBy: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
    ): ConversationsSearch

    @GET("/ccaas/1/portal/conversations/open")
    suspend fun checkExistingConversation(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("channel") channel: String,
    ): AvailableChannel

    /**
     * patchConversation takes UpdateConversationData, while putConversation below takes the full
     * CreateConversationData used for creation.
     */
    @PATCH("/ccaas/1/conversations/{conversationId}")
    suspend fun patchConversation(
        @Path("conversationId") conversationId: String,
        @Body conversation: UpdateConversationData,
    ): Conversation

    @PUT("/ccaas/1/conversations/{conversationId}")
    suspend fun putConversation(
        @Path("conversationId") conversationId: String,
        @Body conversation: CreateConversationData,
    ): Conversation

    @POST("/ccaas/1/conversations/{conversationId}/tags")
    suspend fun addTag(@Path("conversationId") conversationId: String, @Body tag: AddTagRequest): ActionResult

    /**
     * tagName is placed in the path and URL-encoded by Retrofit before sending.
     */
    @DELETE("/ccaas/1/conversations/{conversationId}/tags/{tagName}")
    suspend fun removeTag(@Path("conversationId") conversationId: String, @Path("tagName") tagName: String): ActionResult

    @POST("/ccaas/voice/2/outbound-call-conversation")
    suspend fun createOutboundCallConversation(
        @Body conversationData: OutboundCallConversationData,
    ): OutboundCallConversation

    /**
     * A GET with no return type: the body is discarded, but a failing status still throws.
     */
    @GET("/ccaas/1/portal/conversations/{conversationId}/event/seen")
    suspend fun markAsSeen(
        @Path("conversationId") conversationId: String,
    )

    /**
     * PATCH with only path parameters, so Retrofit sends an empty body; the agent to receive the
     * call is named in the path.
     */
    @PATCH("/ccaas/voice/2/transfer-call-conversation/{conversationId}/agent/{agentId}")
    suspend fun transferCall(
        @Path("conversationId") conversationId: String,
        @Path("agentId") agentId: String,
    ): TransferCallResult
}
