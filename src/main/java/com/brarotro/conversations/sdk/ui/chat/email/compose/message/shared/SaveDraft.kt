/*
 * Saves the current message as a draft through the view model's draft delegate and, when the save
 * returns a non-null value, shows a draft-saved status message.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import com.brarotro.conversations.common.R

internal class SaveDraft(
    private val viewModel: EmailMessageSharedViewModel
) {

    suspend operator fun invoke() {
        val result = runCatching {
            // State is read once here, so edits made while the save runs are not included in this
            // draft.
            val oldState = viewModel.viewState.value

            // No draft is saved while any destination is blocked.
            val blockedDestinations =
                viewModel.getBlockedDestinations(oldState.messageData)
            // runCatching is inline, so this return leaves invoke entirely and no status message
            // is set.
            if (blockedDestinations.isNotEmpty()) return

            // Exceptions from the delegate are caught by runCatching and only the success branch
            // is handled.
            viewModel.draftDelegate.saveDraft(
                oldState.messageData,
                oldState.entryMessageData,
                viewModel.conversationId,
                viewModel.agentId
            )
        }

        result.onSuccess {
            if (it != null) {
                viewModel.updateState {
                    copy(
                        statusMessage = viewModel.context.getString(R.string.draft_saved),
                    )
                }
            }
        }
    }
}
