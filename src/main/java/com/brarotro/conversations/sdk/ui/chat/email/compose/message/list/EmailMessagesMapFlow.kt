/*
 * Works like mapping each shared view state to its conversation. Collecting it collects the
 * upstream through an EmailMessagesMapCollector wrapped around the caller's collector.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailMessagesMapFlow(
    private val upstream: Flow<EmailMessageSharedContract.State>,
) : Flow<ConversationGraphql?> {
    /**
     * The flow is cold, so each call starts a new upstream collection, and it completes or throws
     * when the upstream does.
     */
    override suspend fun collect(collector: FlowCollector<ConversationGraphql?>) {
        upstream.collect(EmailMessagesMapCollector(collector))
    }
}
