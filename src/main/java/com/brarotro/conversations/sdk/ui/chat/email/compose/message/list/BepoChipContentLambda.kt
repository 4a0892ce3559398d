/*
 * Function object that forwards every action it receives to the view model's executeAction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

private class BepoChipContentLambda(
    private val viewModel: EmailMessagesViewModel,
) : (EmailMessagesContract.Action) -> Unit {
    override fun invoke(action: EmailMessagesContract.Action) {
        viewModel.executeAction(action)
    }
}
