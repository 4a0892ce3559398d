/*
 * Resolves a ConversationGraphql for one change-log event through the shared ConversationContext,
 * which supplies both the converter and the query. The conversation id given at construction is
 * used only by the fallback query.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogsData
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

// Converts the conversation from the change-log data, or fetches it when the data has none.
internal class ConversationFetchLambda(
    private val repository: ConversationContext,
    private val conversationId: String
) {

    suspend operator fun invoke(changeLogsData: ConversationChangeLogsData): ConversationGraphql? {
        // Read once into a local so the null check below smart-casts it for the conversion.
        val conversation = changeLogsData.conversation
        return if (conversation != null) {
            (repository.conversationsConverter as ConversationConverter).toConversationGraphql(conversation.conversationFragment)
        } else {
            // Reached only when the event carries no conversation, and whatever conversationQuery
            // returns is passed through unchanged.
            repository.conversationQuery(conversationId)
        }
    }
}
