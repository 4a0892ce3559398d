/*
 * Fetches conversation counts per queue view, optionally including agent queues, and returns
 * agentQueueCounts, or an empty list when the response or that list is null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.views.QueueViewCount

internal class QueueViewCountsLambda(
  private val owner: ConversationContext,
  private val includeAgentQueues: Boolean
) {
  suspend operator fun invoke(): List<QueueViewCount> {
    return ((owner.communicator as ApiCommunicator).conversationsService.getQueueViewsCounts(
      includeAgentQueues
    ))?.agentQueueCounts ?: emptyList()
  }
}
