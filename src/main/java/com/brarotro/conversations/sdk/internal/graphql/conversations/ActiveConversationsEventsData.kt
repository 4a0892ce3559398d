/*
 * Top-level result of ActiveConversationsEventsSubscription: the events received in one payload,
 * under the events alias.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class ActiveConversationsEventsData(
    val events: List<ActiveConversationEvent2>,
) : Subscription.Data {
    override fun toString(): String = "Data(events=$events)"
}
