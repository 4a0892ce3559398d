/*
 * Decides whether Apollo should reopen a failed GraphQL web socket. Each attempt is logged, and
 * the function waits the client's reconnect delay before deciding. A closure with code 4400 closes
 * the whole GraphQlClient.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import com.apollographql.apollo3.exception.ApolloWebSocketClosedException
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.utils.isGraphqlConnectionError

import kotlinx.coroutines.delay

internal suspend fun webSocketReopenCondition(
    graphQlClient: GraphQlClient,
    throwable: Throwable,
    reopenAttempt: Long
): Boolean {
    // A close code equal to this value counts as a signal to discard the client.
    val apolloClientClosingCode = 4400

    LogHelper.withTag(graphQlClient.tag)
        .error("ApolloClient attempt $reopenAttempt to reopen web socket. ${throwable::class.simpleName}: ${throwable.message}")
    // Every call suspends for reconnectDelay, which spaces out the attempts.
    delay(graphQlClient.reconnectDelay)

    val shouldClearClient = throwable is ApolloWebSocketClosedException &&
        throwable.code == apolloClientClosingCode
    if (shouldClearClient) {
        // This closes the Apollo client, clears the subscriptions and drops the cached client, so
        // the next operation builds a new one.
        graphQlClient.close()
        LogHelper.withTag(graphQlClient.tag).error("Clearing apollo client.")
    }

    // The function returns true only when the client was not cleared and isGraphqlConnectionError
    // does not flag the throwable. For example, a close with code 4400 always returns false.
    return !shouldClearClient && !throwable.isGraphqlConnectionError()
}
