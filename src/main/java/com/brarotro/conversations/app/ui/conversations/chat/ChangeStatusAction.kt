/*
 * Closes the fragment's status dialog if one is showing, then asks the view model to change the
 * status of the conversation named in the fragment's arguments.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

internal class ChangeStatusAction(private val fragment: ConversationChatFragment) {
    suspend operator fun invoke(status: ConversationStatus) {
        fragment.conversationStatusDialog?.dismiss()
        fragment.viewModel.changeStatus(fragment.args.conversationId, status)
    }
}
