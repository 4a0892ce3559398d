/*
 * Declares the Retrofit endpoints for agents, their conversations, queues and availability,
 * account data and user profiles. Each suspend method becomes one HTTP request: Query arguments go
 * into the URL, and Body arguments are serialized by the Retrofit instance's converter. Paths with
 * a leading slash resolve from the host root of the base URL, while the first two paths are
 * relative to the base URL's own path. A non-2xx status raises HttpException for every method
 * here, since none returns Response.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.agent.QueuesAvailabilities
import com.brarotro.conversations.sdk.internal.api.models.agent.ShortIdConfigurationResponse
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.agent.Account
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.Agents
import com.brarotro.conversations.sdk.models.agent.Availability
import com.brarotro.conversations.sdk.models.agent.CallTransferAgents
import com.brarotro.conversations.sdk.models.agent.SubscriptionPlan
import com.brarotro.conversations.sdk.models.agent.UserProfile
import com.brarotro.conversations.sdk.models.agent.VisibleAgentStatuses
import com.brarotro.conversations.sdk.models.conversations.Conversations
import com.brarotro.conversations.sdk.models.queue.Queues
import java.time.OffsetDateTime
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AgentService {
    /**
     * A null query argument is left out of the URL. Each element of queueIds becomes its own
     * repeated queueIds parameter. OffsetDateTime values are turned into text by a string
     * converter the Retrofit instance provides, or by toString if it has none. limit, page and
     * extended are non-null, so they are always sent.
     */
    @GET("ccaas/1/portal/agents")
    suspend fun getAgents(
        @Query("queueIds") queueIds: List<String>?,
        @Query("displayName") displayName: String?,
        @Query("status") status: AgentStatus?,
        @Query("effectiveStatus") effectiveStatus: AgentStatus?,
        @Query("role") role: AgentRole?,
        @Query("enabled") enabled: Boolean?,
        @Query("createdAfter") createdAfter: OffsetDateTime?,
        @Query("createdBefore") createdBefore: OffsetDateTime?,
        @Query("updatedAfter") updatedAfter: OffsetDateTime?,
        @Query("updatedBefore") updatedBefore: OffsetDateTime?,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String?,
        @Query("extended") extended: Boolean,
    ): Agents

    /**
     * Every parameter is nullable, so a call with only nulls requests the bare path with no query
     * string.
     */
    @GET("ccaas/1/portal/agents/transfer")
    suspend fun getAgentsForCallTransfer(
        @Query("queueId") queueId: String?,
        @Query("page") page: Long?,
        @Query("limit") limit: Long?,
        @Query("orderBy") orderBy: String?,
    ): CallTransferAgents

    /**
     * extended is always sent, as either true or false.
     */
    @GET("/ccaas/1/portal/agents/{agentId}")
    suspend fun getAgent(
        @Path("agentId") agentId: String,
        @Query("extended") extended: Boolean,
    ): Agent

    /**
     * PATCH sends the AgentData body and decodes the response as an Agent.
     */
    @PATCH("/ccaas/1/portal/agents/{agentId}")
    suspend fun updateAgent(
        @Path("agentId") agentId: String,
        @Body agent: AgentData,
    ): Agent

    /**
     * PUT with no body; the agent id travels only in the path.
     */
    @PUT("/ccaas/1/agents/{agentId}/heartbeat")
    suspend fun heartbeat(
        @Path("agentId") agentId: String,
    ): ActionResult

    @GET("/ccaas/1/mobile/agents/me")
    suspend fun getMe(): Agent

    @GET("/ccaas/1/agents/{agentId}/conversations")
    suspend fun getAgentConversations(
        @Path("agentId") agentId: String,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String?,
    ): Conversations

    @GET("/ccaas/1/portal/account/subscription-plan")
    suspend fun getSubscriptionPlan(): SubscriptionPlan

    @GET("/1/customerProfile/account")
    suspend fun getAccount(): Account

    @GET("/ccaas/1/agent_statuses/visible")
    suspend fun getCustomStatuses(): VisibleAgentStatuses

    @GET("/ccaas/1/agents/{agentId}/queues")
    suspend fun getAgentQueues(
        @Path("agentId") agentId: String,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String?,
    ): Queues

    @GET("/ccaas/1/account/configuration/short-id")
    suspend fun getShortIdConfiguration(): ShortIdConfigurationResponse

    @GET("/ccaas/1/agents/availability/{agentId}/{queueId}")
    suspend fun getAvailability(
        @Path("agentId") agentId: String,
        @Path("queueId") queueId: String,
    ): Availability

    /**
     * The return type is Unit, so no response model is decoded, but a failing status still throws.
     */
    @PATCH("/ccaas/1/agents/availability/{agentId}/{queueId}")
    suspend fun setAvailability(
        @Path("agentId") agentId: String,
        @Path("queueId") queueId: String,
        @Body availability: Availability,
    )

    /**
     * queueIds is a single String, not a list, so several ids have to travel in one parameter
     * value that the caller joins.
     */
    @GET("/ccaas/1/agents/availability/{agentId}")
    suspend fun getAvailabilitiesForAgent(
        @Path("agentId") agentId: String,
        @Query("queueIds") queueIds: String,
    ): QueuesAvailabilities

    /**
     * agentIds is likewise one String, unlike the list-typed queueIds in getAgents.
     */
    @GET("/ccaas/1/agents/availability/queue/{queueId}")
    suspend fun getAvailabilitiesForQueue(
        @Path("queueId") queueId: String,
        @Query("agentIds") agentIds: String,
    ): QueuesAvailabilities

    /**
     * This path and the next lie outside the ccaas prefix that most methods above use.
     */
    @GET("/portal/settings/users/{userId}")
    suspend fun getProfile(
        @Path("userId") userId: String,
    ): UserProfile

    /**
     * The response body is decoded as a Boolean.
     */
    @PATCH("/portal/settings/users/{userId}")
    suspend fun updateProfile(
        @Path("userId") userId: String,
        @Body userProfile: UserProfile,
    ): Boolean
}
