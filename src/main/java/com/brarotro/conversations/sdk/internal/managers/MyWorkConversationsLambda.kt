/*
 * Fetches one page of work conversations filtered by agents, statuses and queues, and returns an
 * empty list when the response or its items are null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.MyWorkConversation

internal class MyWorkConversationsLambda(
  private val owner: ConversationContext,
  private val pageIndex: Int,
  private val pageSize: Int?,
  private val agentIds: Set<String>?,
  private val statuses: Set<ConversationStatus>?,
  private val queueIds: Set<String>?
) {
  /**
   * Statuses are sent as their enum constant names; a null filter set stays null and does not
   * become an empty set.
   */
  suspend operator fun invoke(): List<MyWorkConversation> =
    ((owner.communicator as ApiCommunicator).conversationsService.getMyWorkConversations(
      pageIndex,
      pageSize,
      agentIds,
      statuses?.map { it.name }?.toSet(),
      queueIds
    ))?.items ?: emptyList()
}
