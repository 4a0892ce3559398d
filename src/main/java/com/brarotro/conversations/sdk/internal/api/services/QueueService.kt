/*
 * Fetches one queue by ID, or a page of queues that can be narrowed to one agent.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.Queues

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface QueueService {

    @GET("/ccaas/1/queues/{queueId}")
    suspend fun getQueue(@Path("queueId") queueId: String): Queue

    /**
     * Every argument is nullable and Retrofit omits null ones, so getQueues(null, null, null,
     * null) sends a bare request.
     */
    @GET("/ccaas/1/queues")
    suspend fun getQueues(@Query("agentId") agentId: String?, @Query("limit") limit: Long?, @Query("page") page: Long?, @Query("orderBy") orderBy: String?): Queues
}
