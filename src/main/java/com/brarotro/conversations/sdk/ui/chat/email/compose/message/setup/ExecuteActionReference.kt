/*
 * Adapts the setup view model into a plain action callback that forwards each action to
 * executeAction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

internal class ExecuteActionReference(
    private val viewModel: EmailMessageSetupViewModel,
) : (EmailMessageSetupContract.Action) -> Unit {
    override fun invoke(action: EmailMessageSetupContract.Action) = viewModel.executeAction(action)
}
