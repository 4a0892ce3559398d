/*
 * Returns a conversation's voice client type by delegating directly to
 * ConversationsManager.conversationCallClientType. A null from the manager is passed through as
 * null.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType

import javax.inject.Inject

internal class GetOutgoingCallClientTypeImpl @Inject constructor(
  private val conversationsManager: ConversationsManager
) : GetOutgoingCallClientType {

  override suspend fun invoke(
    conversationId: String
  ): VoiceClientType? {
    return conversationsManager.conversationCallClientType(conversationId)
  }

}
