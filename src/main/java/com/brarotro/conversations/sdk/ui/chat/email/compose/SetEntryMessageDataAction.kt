/*
 * Wraps the given message data in a SetEntryMessageData action and sends it to the shared message
 * view model only when execute is called.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

internal class SetEntryMessageDataAction(
    private val viewModel: EmailMessageSharedViewModel,
    private val data: EmailMessageData,
) {
    fun execute() = viewModel.executeAction(EmailMessageSharedContract.Action.SetEntryMessageData(data))
}
