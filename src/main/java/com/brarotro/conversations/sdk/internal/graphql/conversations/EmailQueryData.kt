/*
 * Top-level EmailQuery result. The conversations list holds at most one entry, per the query's
 * limit 1.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class EmailQueryData(
    val conversations: List<ConversationEmails>,
) : Query.Data {
    override fun toString(): String = "Data(conversations=$conversations)"
}
