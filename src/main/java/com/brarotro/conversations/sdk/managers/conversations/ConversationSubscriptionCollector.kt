/*
 * Converts each conversation subscription response into a ConversationGraphql and emits it
 * downstream. The manager's converter is used when the payload holds a conversation.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConversationSubscription
import unnamed.Response

internal class ConversationSubscriptionCollector(
    private val collector: FlowCollector<ConversationGraphql>,
    private val manager: ConversationsManagerImpl,
    private val defaultProvider: () -> ConversationGraphql
) : FlowCollector<Response<ConversationSubscription.Data>> {

    override suspend fun emit(value: Response<ConversationSubscription.Data>) {
        val response = manager.resolveResult(
            value,
            data = {
                it.conversation?.data?.conversation?.let { conversation ->
                    manager.conversationsConverter.toConversationGraphql(conversation)
                } ?: defaultProvider()
            },
            default = defaultProvider
        )
        collector.emit(response)
    }
}
