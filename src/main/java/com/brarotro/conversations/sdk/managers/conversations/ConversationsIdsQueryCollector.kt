/*
 * Adapts a downstream collector of ID results so that it accepts raw IDs-query responses. The
 * manager's resolveResult reduces each response to a ConversationsIdsGraphql, which is then
 * forwarded.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsIdsGraphql
import graphql.ConversationsIdsQuery
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Response

internal class ConversationsIdsQueryCollector(
    private val collector: FlowCollector<ConversationsIdsGraphql>,
    private val manager: ConversationsManagerImpl
) : FlowCollector<Response<ConversationsIdsQuery.Data>> {
    override suspend fun emit(value: Response<ConversationsIdsQuery.Data>) {
        // A new mapper is built for each response, and ConversationsIdsQueryDefault is passed
        // alongside it as the default.
        collector.emit(
            manager.resolveResult(
                value,
                ConversationsIdsQueryMapper(manager),
                ConversationsIdsQueryDefault
            )
        )
    }
}
