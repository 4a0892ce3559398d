/*
 * Serves the paged queue search by forwarding the query and the nullable assigned queue unchanged
 * to QueueRepo and returning its Flow of PagingData.
 */
package com.brarotro.conversations.app.usecase.queues

import androidx.paging.PagingData
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.sdk.models.queue.Queue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchQueuesImpl @Inject constructor(
    private val queueRepo: QueueRepo,
) : SearchQueues {

    override operator fun invoke(
        query: String,
        assignedQueue: Queue?,
    ): Flow<PagingData<Queue>> {
        // This is not a suspend function, so callers can obtain the flow without a coroutine.
        return queueRepo.searchQueues(query, assignedQueue)
    }
}
