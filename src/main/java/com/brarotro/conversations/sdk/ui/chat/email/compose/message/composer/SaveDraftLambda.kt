/*
 * Saves the composed message as a draft and reports the result as composer events on the view
 * model. Blocked destinations are checked first and stop the save. Otherwise the draft delegate
 * compares the message with the original data. A thrown error at any step is reported as
 * DraftSaveError.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract.Event
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import kotlinx.coroutines.CoroutineScope

internal class SaveDraftLambda(
    private val viewModel: EmailComposerViewModel,
    private val messageData: EmailMessageData,
    private val originalData: EmailMessageData,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception from the blocked check or from the save itself is caught here and turned
        // into DraftSaveError.
        runCatching {
            val blockedDestinations = viewModel.getBlockedDestinations.invoke(messageData)
            if (blockedDestinations.isNotEmpty()) {
                viewModel.sendEvent { Event.DestinationBlockedError(blockedDestinations) }
                // runCatching is inline, so this return leaves invoke directly. No save is
                // attempted and no other event is sent.
                return
            }
            val draft = viewModel.draftDelegate.saveDraft(
                messageData,
                originalData,
                viewModel.conversationId,
                viewModel.agentId
            )
            // A null result from saveDraft means nothing was saved. That becomes DraftUnchanged,
            // which the event handler treats as close-only.
            val event = if (draft != null) Event.DraftSaved(draft) else Event.DraftUnchanged
            viewModel.sendEvent { event }
        }.onFailure { e ->
            viewModel.sendEvent { Event.DraftSaveError(e) }
        }
    }
}
