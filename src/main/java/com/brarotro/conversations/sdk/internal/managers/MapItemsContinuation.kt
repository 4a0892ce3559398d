/*
 * Converts each conversation in a view response into a model through the context's converter,
 * keeping the response order.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.ConversationConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewData

internal class MapItemsContinuation(
    private val mapper: ConversationContext
) {
    /**
     * The result is typed List<*>, so callers cast the elements themselves, and an empty response
     * gives an empty list.
     */
    suspend operator fun invoke(response: ConversationsViewData): List<*> = mapper.let { context ->
        response.conversations.map {
            (context.conversationsConverter as ConversationConverter).toConversationGraphqlFromObjects(
                it.conversationViewFragment
            )
        }
    }
}
