/*
 * Top-level ConversationsViewQuery result: the conversation view rows for the requested page and
 * condition.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class ConversationsViewData(
    val conversations: List<ConversationView>,
) : Query.Data {
    override fun toString(): String = "Data(conversations=$conversations)"
}
