/*
 * Works like mapNotNull over the shared view state and yields status message strings; each collect
 * runs a fresh upstream collection through EmailMessagesMapNotNullCollector.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailMessagesMapNotNullFlow(
    private val upstream: Flow<EmailMessageSharedContract.State>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(EmailMessagesMapNotNullCollector(collector))
    }
}
