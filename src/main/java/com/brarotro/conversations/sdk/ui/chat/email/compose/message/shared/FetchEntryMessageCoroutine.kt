/*
 * Prepares composer content from an existing email entry according to the chosen bottom-sheet
 * action. It marks the entry request as in progress and queries the entry by conversation and
 * message id. It then converts the entry for reply, reply-all, forward or original view and hands
 * the result to the model as a SetEntryMessageData action, following the same sequence as the
 * draft loader.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toForwardEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toReplyAllEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toReplyEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toShowOriginalMessageData


class FetchEntryMessageCoroutine(
    private val model: EmailMessageSharedViewModel,
    private val messageId: String,
    private val action: EmailBottomSheetAction
) {

    suspend operator fun invoke() {
        model.updateState {
            withLoadingEntry(this)
        }

        val result = runCatching {
            model.emailManager.emailQuery(model.conversationId, messageId)
        }

        // On failure the error is logged and an empty EmailMessageData is used instead, so
        // executeAction runs on every path.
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
                val entry = result.getOrThrow()

                // The action is matched against EmailAction values, and any other value also
                // yields empty data, just as a fetch failure does.
                when (action) {
                    EmailAction.REPLY -> entry.toReplyEmailMessageData(
                        model.queueSendersDelegate.getQueueSenders()
                    )
                    EmailAction.REPLY_ALL -> entry.toReplyAllEmailMessageData(model.queueSendersDelegate.getQueueSenders())
                    // Forwarding is the only conversion that takes the model's context in addition
                    // to the queue senders.
                    EmailAction.FORWARD -> entry.toForwardEmailMessageData(model.context, model.queueSendersDelegate.getQueueSenders())
                    // Both original-view modes share one conversion and need no queue senders.
                    EmailAction.SHOW_AS_SOURCE, EmailAction.SHOW_AS_PLAIN_TEXT -> entry.toShowOriginalMessageData()
                    else -> EmailMessageData()
                }
            }
        }

        model.executeAction(
            EmailMessageSharedContract.Action.SetEntryMessageData(messageData)
        )
    }

    private companion object {
        fun withLoadingEntry(
            currentState: EmailMessageSharedContract.State
        ): EmailMessageSharedContract.State =
            currentState.copy(isEntryMessageDataRequestInProgress = true)
    }
}
