/*
 * Passes on only the status messages that are not null, so states without one produce nothing
 * downstream.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import kotlinx.coroutines.flow.FlowCollector

internal class EmailMessagesMapNotNullCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<EmailMessageSharedContract.State> {
    override suspend fun emit(value: EmailMessageSharedContract.State) {
        // A state with a null status message is skipped without any emission.
        value.statusMessage?.let { collector.emit(it) }
    }
}
