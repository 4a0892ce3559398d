/*
 * Lets a collector of conversations receive shared email view states by passing on each state's
 * conversation, null included.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import kotlinx.coroutines.flow.FlowCollector

internal class EmailMessagesMapCollector(
    private val collector: FlowCollector<ConversationGraphql?>,
) : FlowCollector<EmailMessageSharedContract.State> {
    /**
     * Every state is passed on, even when its conversation equals the previous one; any
     * deduplication has to happen downstream.
     */
    override suspend fun emit(value: EmailMessageSharedContract.State) {
        collector.emit(value.conversation)
    }
}
