package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewData
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewBoolExp
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

/**
 * Fetches one page of the conversation view; a response without data yields an empty list, a
 * response with errors throws as every GraphQL read does.
 */
internal suspend fun ConversationContext.fetchConversationPage(
    first: Int,
    after: Int,
    where: ConversationViewBoolExp
): List<ConversationGraphql> {
    val query = ConversationsViewQuery(first, after, where)
    // The cast throws ClassCastException if communicator is any other implementation.
    return (communicator as ApiCommunicator).conversationsGraphqlClient
        .query(query)
        .handleResponse(
            { data ->
                (data as ConversationsViewData).conversations
                    .map { conversationsConverter.toConversationGraphqlFromObjects(it.conversationViewFragment) }
            },
            { emptyList() }
        )
}
