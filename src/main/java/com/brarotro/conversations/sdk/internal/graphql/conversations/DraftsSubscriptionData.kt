/*
 * Top-level DraftsSubscription result. The query's limit 1 keeps conversations to at most one
 * entry.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class DraftsSubscriptionData(
    val conversations: List<ConversationDraftsResult>,
) : Subscription.Data {
    override fun toString(): String = "Data(conversations=$conversations)"
}
