/*
 * Declares the use case that returns queue view counts, with an optional flag limiting them to the
 * agent's queues.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.views.QueueViewCount

interface GetQueueViewCounts {
    suspend operator fun invoke(onlyAgentsQueues: Boolean?): List<QueueViewCount>?
}
