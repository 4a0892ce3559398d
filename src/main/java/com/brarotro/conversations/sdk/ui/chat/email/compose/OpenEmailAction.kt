/*
 * Maps a bottom-sheet action for one message onto a shared view model action. Editing a draft
 * opens the draft. The reply, forward and show-as variants open the email in the chosen mode. Any
 * other action does nothing.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.DraftAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction

internal class OpenEmailAction(
    private val action: EmailBottomSheetAction,
    private val viewModel: EmailMessageSharedViewModel,
    private val messageId: String,
) {
    fun execute() = when (action) {
        DraftAction.EDIT -> viewModel.executeAction(EmailMessageSharedContract.Action.OpenDraft(messageId))
        // For example, REPLY on message "42" becomes OpenEmail("42", REPLY), so the shared view
        // model gets both the message and the mode.
        EmailAction.REPLY,
        EmailAction.REPLY_ALL,
        EmailAction.SHOW_AS_SOURCE,
        EmailAction.SHOW_AS_PLAIN_TEXT,
        EmailAction.FORWARD -> viewModel.executeAction(EmailMessageSharedContract.Action.OpenEmail(messageId, action))

        else -> {
            // No further action to be taken.
        }
    }
}
