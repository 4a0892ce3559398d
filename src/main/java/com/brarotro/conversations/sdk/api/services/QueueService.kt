/*
 * Declares queue reads: a paged list, where null limit and page are left out of the URL but
 * orderBy is always sent, and a single queue by id.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.Queues
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface QueueService {
    @GET("/ccaas/1/queues")
    suspend fun getQueues(@Query("limit") limit: Long?, @Query("page") page: Long?, @Query("orderBy") orderBy: String): Queues

    @GET("/ccaas/1/queues/{queueId}")
    suspend fun getQueue(@Path("queueId") queueId: String): Queue
}
