/*
 * Top-level DraftsQuery result: the matched conversation, whose nested list carries the requested
 * page of drafts.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class DraftsQueryData(
    val conversations: List<ConversationViewWithDrafts>,
) : Query.Data {
    override fun toString(): String = "Data(conversations=$conversations)"
}
