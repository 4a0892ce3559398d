/*
 * Passes the request straight to the conversations manager and returns its list unchanged,
 * including null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.views.QueueViewCount
import javax.inject.Inject

class GetQueueViewCountsImpl @Inject constructor(private val conversationsManager: ConversationsManager) :
    GetQueueViewCounts {
    override suspend operator fun invoke(onlyAgentsQueues: Boolean?): List<QueueViewCount>? {
        // A null flag defaults to true, so only an explicit false widens the request beyond the
        // agent's queues.
        return conversationsManager.getQueueViewsCounts(onlyAgentsQueues = onlyAgentsQueues ?: true)
    }
}
