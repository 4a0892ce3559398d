/*
 * On init, seeds the setup view model with the current shared message data and then dispatches
 * FetchFrom, always in that order.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.runtime.State

internal class EmailMessageSetupInitLambda(
    private val viewModel: EmailMessageSetupViewModel,
    private val screenState: State<EmailMessageSetupContentState>,
) {
    internal fun onInit() {
        viewModel.executeAction(
            EmailMessageSetupContract.Action.UpdateByEmailMessageData(
                screenState.value.shared.messageData,
            ),
        )
        viewModel.executeAction(EmailMessageSetupContract.Action.FetchFrom)
    }
}
