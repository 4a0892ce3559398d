/*
 * Converts IDs-query data into a ConversationsIdsGraphql through the manager's
 * conversationsConverter.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsIdsGraphql
import graphql.ConversationsIdsQuery

@Suppress("FunctionName")
internal class ConversationsIdsQueryMapper(
    private val manager: ConversationsManagerImpl
) : (ConversationsIdsQuery.Data) -> ConversationsIdsGraphql {
    /**
     * The whole data object is handed over, unlike the count mappers, which pass only a nested
     * field.
     */
    override fun invoke(data: ConversationsIdsQuery.Data): ConversationsIdsGraphql = manager.conversationsConverter.toConversationsIdsGraphql(data)
}
