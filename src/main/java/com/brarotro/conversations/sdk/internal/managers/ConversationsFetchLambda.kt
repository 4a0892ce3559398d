/*
 * Loads one page of a conversation's emails through the conversations GraphQL client, with limit
 * and skip passed straight into EmailsQuery. The owner's handleResponse then picks the success
 * mapper, which delegates to EmailListLambda, or the fallback, which yields an empty list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsData2
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailsQuery
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql

internal class ConversationsFetchLambda(
    private val owner: EmailManagerImpl,
    private val conversationId: String,
    private val limit: Int,
    private val skip: Int
) {

    suspend operator fun invoke(): List<EmailGraphql> {
        // The cast to ApiCommunicator is needed to reach the GraphQL client, and any other
        // communicator type throws ClassCastException here.
        val response = (owner.communicator as ApiCommunicator).conversationsGraphqlClient.query(
            EmailsQuery(conversationId, limit, skip)
        )

        return owner.handleResponse(
            response,
            { conversations -> EmailListLambda(owner)(conversations as ConversationsData2) },
            { emptyList<EmailGraphql>() }
        )
    }
}
