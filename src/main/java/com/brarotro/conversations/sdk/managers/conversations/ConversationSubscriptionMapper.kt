/*
 * Maps one conversation subscription payload to a ConversationGraphql, using the manager's
 * conversationsConverter on the nested response and otherwise falling back to the supplied
 * factory.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import unnamed.ConversationSubscription

internal class ConversationSubscriptionMapper(
    private val fallback: () -> ConversationGraphql,
    private val manager: ConversationsManagerImpl
) : (ConversationSubscription.Data) -> ConversationGraphql {
    // Any missing part of the subscription payload yields the fallback conversation.
    override fun invoke(data: ConversationSubscription.Data): ConversationGraphql {
        // The fallback runs when conversation, node or conversationsResponse is null, and the
        // converter is then never called.
        return data.conversation?.node?.let { node ->
            node.conversationsResponse?.let { conversation ->
                manager.conversationsConverter.toConversationGraphql(conversation)
            }
        } ?: fallback()
    }
}
