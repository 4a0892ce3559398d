/*
 * Subscription result holding a list of conversations; toString prints it under the label Data,
 * not the class name.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class ConversationsSubscriptionData(
    val conversations: List<ConversationEventsData>
) : Subscription.Data {
    override fun toString(): String = "Data(conversations=" + this.conversations + ")"
}
