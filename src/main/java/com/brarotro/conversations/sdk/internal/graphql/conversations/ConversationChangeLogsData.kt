/*
 * Result of a subscription holding one nullable conversation; toString labels it Data, not the
 * class name.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class ConversationChangeLogsData(
    val conversation: SubscriptionConversation?
) : Subscription.Data {
    override fun toString(): String = "Data(conversation=" + this.conversation + ")"
}
