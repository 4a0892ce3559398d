/*
 * Fetches a single email of a conversation through the conversations GraphQL client and converts
 * it with the owner's fetchEmail. On the fallback path the result is an EmailGraphql built with
 * its default constructor, not null.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailQueryData
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailQuery
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql

internal class EmailFetchLambda2(
    private val client: EmailManagerImpl,
    private val conversationId: String,
    private val emailId: String
) {

    suspend operator fun invoke(): EmailGraphql? {
        // The cast to ApiCommunicator exposes the GraphQL client and throws ClassCastException for
        // any other communicator type.
        val response = (client.communicator as ApiCommunicator).conversationsGraphqlClient.query(
            EmailQuery(conversationId, emailId)
        )

        return client.handleResponse(
            response,
            { email -> client.fetchEmail(email as EmailQueryData) },
            { EmailGraphql() }
        )
    }
}
