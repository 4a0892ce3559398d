package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQuery
import com.brarotro.conversations.sdk.models.email.Draft

internal class SaveDraftLambda(
  private val owner: EmailManagerImpl,
  private val draftId: String,
  private val threadId: String) {
  /**
   * Loads a draft by draft and thread id and returns it sanitized.
   */
  suspend operator fun invoke() = DraftQuery(
    draftId = draftId,
    threadId = threadId
  ).let {
    owner.handleResponse(
      response = (owner.communicator as ApiCommunicator).conversationsGraphqlClient.query(
        it
      ),
      onSuccess = { response -> ExtractSanitizedTextLambda(owner)(response) },
      onError = { emptyDraft() }
    )
  }

  internal companion object {
    /**
     * Returns a new default Draft on each call.
     */
    fun emptyDraft(): Draft = Draft()
  }
}
