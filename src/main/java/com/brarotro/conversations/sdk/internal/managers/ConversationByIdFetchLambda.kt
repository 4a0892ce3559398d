/*
 * Fetches one conversation by id through the conversations GraphQL client. Response data is handed
 * to resolveConversation, while a response without data yields an empty ConversationGraphql.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationQueryData
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationQuery
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

internal suspend fun ConversationContext.fetchConversationById(
    id: String
): ConversationGraphql {
    val query = ConversationQuery(id)
    // The cast requires communicator to be an ApiCommunicator; any other implementation throws
    // ClassCastException here.
    return (communicator as ApiCommunicator).conversationsGraphqlClient
        .query(query)
        .handleResponse(
            { response -> resolveConversation(id, response as ConversationQueryData) },
            { ConversationGraphql() }
        )
}
