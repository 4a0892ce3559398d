package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.calllink.CallLinkData
import com.brarotro.conversations.sdk.internal.api.models.voice.ExternalNumberConfig
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.agent.WrapUp
import com.brarotro.conversations.sdk.models.contacts.CallLink
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversationData
import com.brarotro.conversations.sdk.models.queue.TransferQueues

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Call control and agent voice settings. Every method suspends and throws on non-2xx responses.
 */
internal interface VoiceService {

    /**
     * Takes the call of the given conversation off hold.
     *
     * @param conversationId The ID of the conversation whose call is taken off hold.
     * @return The result of the action.
     */
    @PATCH("/ccaas/voice/2/{conversationId}/unhold")
    suspend fun pullCallOnHold(@Path("conversationId") conversationId: String): ActionResult

    /**
     * Puts the call of the given conversation on hold.
     *
     * @param conversationId The ID of the conversation whose call is put on hold.
     * @return The result of the action.
     */
    @PATCH("/ccaas/voice/2/{conversationId}/hold")
    suspend fun putCallOnHold(@Path("conversationId") conversationId: String): ActionResult

    /**
     * Transfers the call to an agent.
     *
     * @param conversationId The ID of the conversation to transfer the call to the agent.
     * @param transferRequest The transfer request.
     * @return The result of the action.
     */
    @PATCH("/ccaas/voice/2/conversation/{conversationId}/transfer/agent")
    suspend fun transferCallToAgent(@Path("conversationId") conversationId: String, @Body transferRequest: CallTransferRequest.CallTransferToAgent): ActionResult

    /**
     * Each transfer target uses its own subtype of CallTransferRequest, so the body shape matches
     * its endpoint.
     */
    @PATCH("/ccaas/voice/2/conversation/{conversationId}/transfer/queue")
    suspend fun transferCallToQueue(@Path("conversationId") conversationId: String, @Body transferRequest: CallTransferRequest.CallTransferToQueue): ActionResult

    @PATCH("/ccaas/voice/2/conversation/{conversationId}/transfer/external-number")
    suspend fun transferCallToExternalNumber(@Path("conversationId") conversationId: String, @Body transferRequest: CallTransferRequest.CallTransferToNumber): ActionResult

    /**
     * These two paths begin with ccca, not ccaas; agent configuration has its own path root.
     */
    @GET("/ccca/1/agent-configs/{agentId}")
    suspend fun getWrapUpTime(@Path("agentId") agentId: String): WrapUp

    @GET("/ccca/1/agent-configs/{agentId}/portal")
    suspend fun getWrapUpTimePortal(@Path("agentId") agentId: String): WrapUp

    /**
     * timeInterval is sent as a path segment, so a value of 30 gives the path ending
     * wrap-up-time/add/30.
     */
    @PATCH("/ccaas/voice/2/agent/{agentId}/wrap-up-time/add/{timeInterval}")
    suspend fun postponeWrapUp(@Path("agentId") agentId: String, @Path("timeInterval") timeInterval: Int): ActionResult

    @PATCH("/ccaas/voice/2/agent/{agentId}/wrap-up-time/clear")
    suspend fun clearWrapUpTime(@Path("agentId") agentId: String): ActionResult

    /**
     * The limit argument is sent under the query name size, not limit.
     */
    @GET("/ccaas/voice/2/transfer/queues")
    suspend fun getTransferQueues(@Query("size") limit: Long?, @Query("page") page: Long?): TransferQueues

    @GET("/ccaas/voice/2/transfer-configs/external-number")
    suspend fun getTransferToAnyNumberEnabled(): ExternalNumberConfig

    @POST("/ccaas/voice/2/outbound-call-conversation")
    suspend fun createOutboundCallConversation(@Body conversationData: OutboundCallConversationData): OutboundCallConversation

    @GET("/ccaas/voice/2/call-link-configurations")
    suspend fun getCallLinkConfig(): CallLinkConfig

    /**
     * This path is outside the ccaas voice prefix, and although it is named get, it is a POST that
     * creates a link from the body.
     */
    @POST("/call-link/1/links")
    suspend fun getCallLink(@Body callLinkData: CallLinkData): CallLink
}
