/*
 * Declares queue access: a one-shot read, paged searches of queues and transfer queues, a fetch
 * for each kind, and a clear.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.TransferQueue
import kotlinx.coroutines.flow.Flow

private const val QUEUES_PER_PAGE = 20
internal const val QUEUES_LIMIT = 999L

interface QueueRepo {
    /**
     * The list is nullable, so callers must treat null apart from an empty list.
     */
    suspend fun getQueues(): List<Queue>?

    fun searchQueues(
        query: String? = null,
        currentQueue: Queue?
    ): Flow<PagingData<Queue>>

    fun searchTransferQueues(
        query: String? = null,
        currentQueueId: String?
    ): Flow<PagingData<TransferQueue>>

    suspend fun fetchQueues()

    suspend fun fetchTransferQueues()

    suspend fun clear()
}
