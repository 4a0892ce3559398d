/*
 * Adapts a downstream collector of count results so that it accepts raw count-subscription
 * responses. The manager's resolveResult reduces each response to a ConversationsCountGraphql,
 * which is then forwarded.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConversationsCountSubscription
import unnamed.Response

internal class ConversationsCountSubscriptionCollector(
    private val collector: FlowCollector<ConversationsCountGraphql>,
    private val manager: ConversationsManagerImpl
) : FlowCollector<Response<ConversationsCountSubscription.Data>> {
    override suspend fun emit(value: Response<ConversationsCountSubscription.Data>) {
        // A new mapper is built for each response, and ConversationsCountSubscriptionDefault is
        // passed alongside it as the default.
        collector.emit(
            manager.resolveResult(
                value,
                ConversationsCountSubscriptionMapper(manager),
                ConversationsCountSubscriptionDefault
            )
        )
    }
}
