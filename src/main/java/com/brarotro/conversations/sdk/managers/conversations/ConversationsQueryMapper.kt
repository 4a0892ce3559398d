/*
 * Converts conversations-query data into a list of ConversationGraphql by running each edge's node
 * response through the manager's converter.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import graphql.ConversationsQuery

@Suppress("FunctionName")
internal class ConversationsQueryMapper(
    private val manager: ConversationsManagerImpl
) : (ConversationsQuery.Data) -> List<ConversationGraphql> {
    /**
     * Size and order follow data.conversations, so an empty edge list gives an empty result.
     */
    override fun invoke(data: ConversationsQuery.Data): List<ConversationGraphql> = data.conversations.map { edge ->
        manager.conversationsConverter.toConversationGraphql(edge.node.conversationsResponse)
    }
}
