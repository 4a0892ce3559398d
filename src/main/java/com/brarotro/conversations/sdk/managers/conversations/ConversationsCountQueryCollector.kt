/*
 * Adapts a downstream collector of count results so that it accepts raw count-query responses. The
 * manager's resolveResult reduces each response to a ConversationsCountGraphql, which is then
 * forwarded.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConversationsCountQuery
import unnamed.Response

internal class ConversationsCountQueryCollector(
    private val collector: FlowCollector<ConversationsCountGraphql>,
    private val manager: ConversationsManagerImpl
) : FlowCollector<Response<ConversationsCountQuery.Data>> {
    override suspend fun emit(value: Response<ConversationsCountQuery.Data>) {
        // A new mapper is built for each response, and ConversationsCountQueryDefault is passed
        // alongside it as the default.
        collector.emit(
            manager.resolveResult(
                value,
                ConversationsCountQueryMapper(manager),
                ConversationsCountQueryDefault
            )
        )
    }
}
