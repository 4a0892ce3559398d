/*
 * Declares the conversation endpoints that Retrofit turns into suspend calls. They fetch, create,
 * replace and patch conversations, list work and custom-view pages, and link conversations and
 * customers. They also handle tags, typing and seen events, restrictions and view counts. Each
 * method maps to exactly one request and shares no state with the others, so this code imposes no
 * call order. A status outside the 2xx range comes back as Retrofit's HttpException thrown from
 * the suspend call, not as a null result. Every path starts with a slash, so it is resolved
 * against the host of the Retrofit base URL.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.conversations.AddTagRequest
import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationFollowUp
import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationsRestrictionsData
import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationsRestrictionsResponse
import com.brarotro.conversations.sdk.internal.api.models.conversations.CustomViewCounts
import com.brarotro.conversations.sdk.internal.api.models.conversations.MyWorkConversations
import com.brarotro.conversations.sdk.internal.api.models.conversations.QueueViewCounts
import com.brarotro.conversations.sdk.internal.api.models.messages.InternalMessageRequest
import com.brarotro.conversations.sdk.internal.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationsSearch
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.FollowUpConversations
import com.brarotro.conversations.sdk.models.conversations.LinkedConversations
import com.brarotro.conversations.sdk.models.conversations.TypingRequest
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import com.brarotro.conversations.sdk.models.conversations.views.CustomView
import com.brarotro.conversations.sdk.models.conversations.views.QueryFilters
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Query arguments left at their null default are dropped from the URL. Each element of a Set or
 * List query becomes its own repeated parameter, so orderBy = setOf("a", "b") is sent as
 * orderBy=a&orderBy=b. The filtered custom-view listing sends its QueryFilters as the request
 * body, while page, limit, orderBy and groupBy stay in the query string.
 */
internal interface ConversationsService {

    /**
     * The id fills one URL-encoded path segment. putConversation reuses that segment for a full
     * replacement with CreateConversationData, and patchConversation reuses it for a partial
     * update with UpdateConversationData. createConversation posts the same CreateConversationData
     * to the collection with no id. createInternalConversation also takes no id and posts an
     * InternalMessageRequest to the portal messages route.
     */
    @GET("/ccaas/1/conversations/{conversationId}")
    suspend fun getConversation(
        @Path("conversationId") conversationId: String,
    ): Conversation?

    @GET("/ccaas/1/portal/mywork-conversations")
    suspend fun getMyWorkConversations(
        @Query("page") page: Int,
        @Query("limit") limit: Int? = null,
        @Query("orderBy") orderBy: Set<String>? = null,
        @Query("includedStatuses") statuses: Set<String>? = null,
        @Query("conversationIds") conversationIds: Set<String>? = null,
    ): MyWorkConversations?

    @POST("/ccaas/1/portal/conversations/filtered")
    suspend fun getCustomViewConversations(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("orderBy") orderBy: Set<String>? = null,
        @Query("groupBy") groupBy: String? = null,
        @Body filters: QueryFilters,
    ): ConversationsSearch?

    @PUT("/ccaas/1/conversations/{conversationId}")
    suspend fun putConversation(
        @Path("conversationId") conversationId: String,
        @Body conversation: CreateConversationData,
    ): Conversation?

    @PATCH("/ccaas/1/conversations/{conversationId}")
    suspend fun patchConversation(
        @Path("conversationId") conversationId: String,
        @Body conversation: UpdateConversationData,
    ): Conversation?

    @POST("/ccaas/1/conversations")
    suspend fun createConversation(
        @Body conversation: CreateConversationData,
    ): Conversation?

    @POST("/ccaas/1/portal/messages/internal")
    suspend fun createInternalConversation(
        @Body body: InternalMessageRequest,
    ): MessageResponse

    /**
     * These two GETs read follow-up and linked relations per conversation. relateConversation and
     * linkConversation write them; both post a ConversationFollowUp body and differ only in the
     * followup or link route. sendTypingEvent returns Unit, so its response body is discarded and
     * only the status matters.
     */
    @GET("/ccaas/1/conversations/followup/{conversationId}")
    suspend fun getFollowUpConversations(
        @Path("conversationId") conversationId: String,
    ): FollowUpConversations?

    @GET("/ccaas/1/conversations/link/{conversationId}")
    suspend fun getLinkedConversations(
        @Path("conversationId") conversationId: String,
    ): LinkedConversations?

    @POST("/ccaas/1/conversations/link")
    suspend fun linkConversation(@Body body: ConversationFollowUp): ActionResult?

    @POST("/ccaas/1/conversations/followup")
    suspend fun relateConversation(@Body body: ConversationFollowUp): ActionResult?

    @POST("/ccaas/1/conversations/{conversationId}/events")
    suspend fun sendTypingEvent(
        @Path("conversationId") conversationId: String,
        @Body typingRequest: TypingRequest,
    )

    /**
     * from, to and channel are all required query parameters. The result is read as a
     * RestrictedChannel or null.
     */
    @GET("/ccaas/1/portal/conversations/open")
    suspend fun checkExistingConversation(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("channel") channel: String,
    ): RestrictedChannel?

    @PUT("/ccaas/1/portal/conversations/{conversationId}/customer")
    suspend fun linkCustomer(
        @Path("conversationId") conversationId: String,
        @Body customer: Customer,
    )

    /**
     * Uses the same customer sub-route that linkCustomer fills with a PUT and a Customer body. No
     * request body is sent, and the Unit return means success shows only as a 2xx status.
     */
    @DELETE("/ccaas/1/portal/conversations/{conversationId}/customer")
    suspend fun unlinkCustomer(
        @Path("conversationId") conversationId: String,
    )

    /**
     * Suggestions come back as a plain list. getCustomViewsCounts is overloaded: the no-argument
     * form calls counts/all and the other calls counts. In the second form a null customViewIds
     * drops the parameter and a list repeats it once per id. markAsSeen is a GET that yields
     * nothing beyond its status.
     */
    @GET("/ccaas/1/portal/conversations/{conversationId}/customer/suggestions")
    suspend fun getSuggestedCustomers(
        @Path("conversationId") conversationId: String,
    ): List<Customer>?

    @GET("/ccaas/1/custom-views")
    suspend fun getCustomViews(): List<CustomView>?

    @GET("/ccaas/1/portal/custom-view/counts/all")
    suspend fun getCustomViewsCounts(): CustomViewCounts?

    @GET("/ccaas/1/portal/custom-view/counts")
    suspend fun getCustomViewsCounts(
        @Query("customViewIds") customViewIds: List<String>?,
    ): CustomViewCounts?

    @GET("/ccaas/1/portal/conversations/{conversationId}/event/seen")
    suspend fun markAsSeen(
        @Path("conversationId") conversationId: String,
    )

    /**
     * The restriction query goes in a POST body built from ConversationsRestrictionsData. The
     * return type is non-nullable, unlike most methods here.
     */
    @POST("/ccaas/1/portal/conversations/restriction")
    suspend fun getRestrictions(
        @Body conversationsRestrictionsData: ConversationsRestrictionsData,
    ): ConversationsRestrictionsResponse

    /**
     * Tags are added with an AddTagRequest body but removed by name in the path. There tagName is
     * URL-encoded as a single segment, so "a b" is sent as a%20b. getQueueViewsCounts omits
     * onlyAgentsQueues when it is null and otherwise sends true or false. viewsCount expects the
     * body to convert to a bare Int for the given viewId.
     */
    @POST("/ccaas/1/conversations/{conversationId}/tags")
    suspend fun addTag(
        @Path("conversationId") conversationId: String,
        @Body tag: AddTagRequest,
    ): ActionResult?

    @DELETE("/ccaas/1/conversations/{conversationId}/tags/{tagName}")
    suspend fun removeTag(
        @Path("conversationId") conversationId: String,
        @Path("tagName") tagName: String,
    ): ActionResult?

    @GET("/ccaas/1/portal/agent-views/count/queues")
    suspend fun getQueueViewsCounts(
        @Query("onlyAgentsQueues") onlyAgentsQueues: Boolean? = null
    ): QueueViewCounts?

    @GET("/ccaas/1/portal/conversations/count/view")
    suspend fun viewsCount(@Query("viewId") viewId: String): Int?
}
