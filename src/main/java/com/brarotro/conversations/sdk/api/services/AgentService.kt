/*
 * Declares the Retrofit contract for agent endpoints. It lists and filters agents, reads one agent
 * or the signed-in one, and fetches an agent's conversations, queues, visible statuses, profile,
 * wrap-up config and account. It also sends a heartbeat and a partial update. Retrofit generates
 * the implementation: each suspend call runs one HTTP request and returns the parsed body. None of
 * these calls return Response, so any non-2xx status is thrown as an exception.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.agent.Account
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentData
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.Agents
import com.brarotro.conversations.sdk.models.agent.UserProfile
import com.brarotro.conversations.sdk.models.agent.VisibleAgentStatuses
import com.brarotro.conversations.sdk.models.agent.WrapUp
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
     * Each nullable filter is left out of the URL when null, so passing all nulls lists agents
     * unfiltered. queueIds becomes one repeated queueIds parameter per element. limit, page and
     * orderBy are always sent. OffsetDateTime values are written through the converter's string
     * form; without one, toString gives ISO-8601 with offset.
     */
    @GET("/ccaas/1/agents")
    suspend fun getAgents(
        @Query("queueIds") queueIds: List<String>?,
        @Query("displayName") displayName: String?,
        @Query("status") status: AgentStatus?,
        @Query("availability") availability: AgentStatus?,
        @Query("role") role: AgentRole?,
        @Query("enabled") enabled: Boolean?,
        @Query("createdAfter") createdAfter: OffsetDateTime?,
        @Query("createdBefore") createdBefore: OffsetDateTime?,
        @Query("updatedAfter") updatedAfter: OffsetDateTime?,
        @Query("updatedBefore") updatedBefore: OffsetDateTime?,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String,
    ): Agents

    @GET("/ccaas/1/agents/{agentId}/conversations")
    suspend fun getAgentConversations(
        @Path("agentId") agentId: String,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String,
    ): Conversations

    @GET("/ccaas/1/agent_statuses/visible")
    suspend fun getCustomStatuses(): VisibleAgentStatuses

    /**
     * Reads the caller's agent from the mobile path with no id, while getAgent below reads any
     * agent by id from the portal path.
     */
    @GET("/ccaas/1/mobile/agents/me")
    suspend fun getMe(): Agent

    @GET("/ccaas/1/portal/agents/{agentId}")
    suspend fun getAgent(@Path("agentId") agentId: String): Agent

    @GET("/ccaas/1/agents/{agentId}/queues")
    suspend fun getAgentQueues(
        @Path("agentId") agentId: String,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String,
    ): Queues

    @GET("/portal/settings/users/{userId}")
    suspend fun getProfile(@Path("userId") userId: String): UserProfile

    @PUT("/ccaas/1/agents/{agentId}/heartbeat")
    suspend fun heartbeat(@Path("agentId") agentId: String): ActionResult

    @PATCH("/ccaas/1/portal/agents/{agentId}")
    suspend fun updateAgent(@Path("agentId") agentId: String, @Body agent: AgentData): Agent

    @GET("/ccaas/voice/2/agent-wrap-up-configs/{agentId}")
    suspend fun getWrapUpTime(@Path("agentId") agentId: String): WrapUp

    @GET("/1/customerProfile/account")
    suspend fun getAccount(): Account
}
