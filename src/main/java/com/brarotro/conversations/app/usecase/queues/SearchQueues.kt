/*
 * Declares a paged search of queues by text, given the currently assigned queue if there is one.
 */
package com.brarotro.conversations.app.usecase.queues

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.queue.Queue
import kotlinx.coroutines.flow.Flow

interface SearchQueues {
    operator fun invoke(
        query: String,
        assignedQueue: Queue?,
    ): Flow<PagingData<Queue>>
}
