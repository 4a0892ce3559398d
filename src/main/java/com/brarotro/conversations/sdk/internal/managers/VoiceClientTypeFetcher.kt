/*
 * Looks up which voice client type a conversation's call uses. It queries the conversations
 * GraphQL client and passes the response, a mapper built on VoiceClientTypeMapper, and a fallback
 * to the context's handleResponse.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationCallClientTypeData
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationCallClientTypeQuery
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType

internal class VoiceClientTypeFetcher(
    private val host: ConversationContext,
    private val conversationId: String
) {

    suspend fun fetch(): VoiceClientType? = host.handleResponse(
        (host.communicator as ApiCommunicator).conversationsGraphqlClient.query(
            ConversationCallClientTypeQuery(conversationId)
        ),
        { VoiceClientTypeMapper(it as ConversationCallClientTypeData).map() },
        ::noVoiceClientType
    )

    companion object {
        // This is the fallback given to handleResponse. It always returns null, meaning no voice
        // client type.
        private fun noVoiceClientType(): VoiceClientType? = null
    }
}
