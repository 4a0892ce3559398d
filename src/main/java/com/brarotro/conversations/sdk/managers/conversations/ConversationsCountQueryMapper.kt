/*
 * Turns count-query data into a ConversationsCountGraphql by passing the nested countResponse to
 * the manager's converter.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql
import unnamed.ConversationsCountQuery

@Suppress("FunctionName")
internal class ConversationsCountQueryMapper(
    private val manager: ConversationsManagerImpl
) : (ConversationsCountQuery.Data) -> ConversationsCountGraphql {
    /**
     * The path is read with plain dot access, so the generated types must declare every step
     * non-null.
     */
    override fun invoke(data: ConversationsCountQuery.Data): ConversationsCountGraphql =
        manager.conversationsConverter.toConversationsCountGraphql(data.conversationsCount.node.countResponse)
}
