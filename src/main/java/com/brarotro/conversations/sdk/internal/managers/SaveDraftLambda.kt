/*
 * Loads the draft stored for one message of a conversation by running DraftQuery on the owner's
 * conversations GraphQL client. The owner's handleResponse then either extracts the sanitized
 * draft or uses the empty fallback.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQueryData
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQuery
import com.brarotro.conversations.sdk.models.email.Draft

internal class SaveDraftLambda(
  private val owner: EmailManagerImpl,
  private val conversationId: String,
  private val messageId: String) {
  suspend operator fun invoke() = DraftQuery(
    conversationId = conversationId,
    messageId = messageId
  ).let {
    owner.handleResponse(
      (owner.communicator as ApiCommunicator).conversationsGraphqlClient.query(
        it
      ),
      { response -> ExtractSanitizedTextLambda(owner)(response as DraftQueryData) },
      { emptyDraft() }
    )
  }

  internal companion object {
    /**
     * Returns a new Draft with its default values as the fallback result.
     */
    fun emptyDraft(): Draft = Draft()
  }
}
