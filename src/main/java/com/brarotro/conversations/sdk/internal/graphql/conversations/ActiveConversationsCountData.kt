/*
 * Top-level result of ActiveConversationsCountSubscription, holding the single object returned
 * under the conversations alias.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class ActiveConversationsCountData(
    val conversations: ActiveConversationCountConversation,
) : Subscription.Data {
    override fun toString(): String = "Data(conversations=$conversations)"
}
