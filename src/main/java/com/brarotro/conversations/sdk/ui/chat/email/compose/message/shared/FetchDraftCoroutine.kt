/*
 * Loads a saved draft into the composer. It flags the entry request as in progress, fetches the
 * draft for the model's conversation and converts it with the queue senders. The result is then
 * passed to the model as a SetEntryMessageData action.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.chat.email.model.toDraftEmailMessageData


class FetchDraftCoroutine(
    private val model: EmailMessageSharedViewModel,
    private val draftId: String
) {

    suspend operator fun invoke() {
        model.updateState {
            withLoadingDraft(this)
        }

        val result = runCatching {
            model.emailManager.getDraft(model.conversationId, draftId)
        }

        // A failed fetch is logged and replaced by an empty EmailMessageData, so the composer
        // still receives entry data; this class never clears the in-progress flag itself.
        val messageData = when {
            result.isFailure -> {
                Timber.log(
                    2,
                    result.exceptionOrNull(),
                    "Failed to fetch draft",
                    null
                )
                EmailMessageData()
            }

            else -> {
                result.getOrThrow().toDraftEmailMessageData(
                    model.queueSendersDelegate.getQueueSenders()
                )
            }
        }

        model.executeAction(
            EmailMessageSharedContract.Action.SetEntryMessageData(messageData)
        )
    }

    private companion object {
        fun withLoadingDraft(
            currentState: EmailMessageSharedContract.State
        ): EmailMessageSharedContract.State =
            currentState.copy(isEntryMessageDataRequestInProgress = true)
    }
}
