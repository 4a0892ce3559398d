package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.queue.Queues
import com.brarotro.conversations.sdk.models.queue.TransferQueues

/**
 * Interface defining operations related to queue management.
 */
interface QueuesManager {

    /**
     * Retrieves a list of queues based on the provided parameters.
     *
     * @param agentId The ID of the agent associated with the queues.
     * @param limit The number of queues per page.
     * @param page The page number to fetch queues.
     * @param orderBy Sorting order for queues either ASC (ascending) or DESC (descending).
     * @return A [Queues] object containing the list of queues, or `null` if the operation fails.
     */
    suspend fun getQueues(
        agentId: String? = null,
        limit: Long? = null,
        page: Long? = null,
        orderBy: String? = null
    ): Queues?

    /**
     * Retrieves a list of transfer queues based on the provided parameters.
     *
     * @param limit The number of queues per page.
     * @param page The page number to fetch queues.
     * @return A [TransferQueues] object containing the list of transfer queues, or `null` if the operation fails.
     */
    suspend fun getTransferQueues(
        limit: Long? = null,
        page: Long? = null
    ): TransferQueues?

    /**
     * Fetches a specific queue by its ID.
     *
     * @param queueId The ID of the queue to fetch.
     * @return A [Queue] object representing the queue, or `null` if the operation fails.
     */
    suspend fun getQueue(queueId: String): Queue?
}
