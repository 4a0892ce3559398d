package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewBoolExp

/**
 * Fetches one page of the conversation view; a null conversation_view in the response data and a
 * failed response both yield an empty list, so callers cannot tell failure from no results.
 */
internal suspend fun ConversationContext.fetchConversationPage(
    first: Int,
    after: Int,
    where: ConversationViewBoolExp
): Resource<List<ConversationViewGraphql>> {
    val query = ConversationsViewQuery(first, after, where)
    // The cast throws ClassCastException if communicator is any other implementation.
    return (communicator as ApiCommunicator).conversationsGraphqlClient
        .query(query)
        .handleResponse(
            { data ->
                data.conversation_view
                    ?.map { conversationsConverter.toConversationViewGraphql(it.conversationViewFragment) }
                    ?: emptyList()
            },
            { emptyList() }
        )
}
