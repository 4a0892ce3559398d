/*
 * Top-level DraftQuery result, holding at most one conversation because the query limits it to one
 * row.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class DraftQueryData(
    val conversations: List<ConversationWithDrafts>,
) : Query.Data {
    override fun toString(): String = "Data(conversations=$conversations)"
}
