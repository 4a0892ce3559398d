/*
 * Wraps the view model as an action callback, passing each action straight to executeAction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

private class RememberHelper(
    private val viewModel: EmailMessagesViewModel,
) : (EmailMessagesContract.Action) -> Unit {
    override fun invoke(action: EmailMessagesContract.Action) {
        viewModel.executeAction(action)
    }
}
