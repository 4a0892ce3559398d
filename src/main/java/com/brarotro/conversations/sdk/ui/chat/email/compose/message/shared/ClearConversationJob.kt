/*
 * Clears the view model's conversation job reference by setting it to null.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

private class ClearConversationJob(
    private val viewModel: EmailMessageSharedViewModel
) {

    operator fun invoke() {
        viewModel.conversationJob = null
    }
}
