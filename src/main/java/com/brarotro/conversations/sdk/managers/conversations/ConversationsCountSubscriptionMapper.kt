/*
 * Turns count-subscription data into a ConversationsCountGraphql by passing the nested
 * countResponse to the manager's converter.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql
import unnamed.ConversationsCountSubscription

@Suppress("FunctionName")
internal class ConversationsCountSubscriptionMapper(
    private val manager: ConversationsManagerImpl
) : (ConversationsCountSubscription.Data) -> ConversationsCountGraphql {
    /**
     * The return type is inferred from the converter, so it must stay ConversationsCountGraphql to
     * satisfy the function type.
     */
    override fun invoke(data: ConversationsCountSubscription.Data) =
        manager.conversationsConverter.toConversationsCountGraphql(data.conversationsCount.node.countResponse)
}
