/*
 * Pairs one streamed event's GraphQL __typename with its ActiveConversationEventFragment fields,
 * as a list element of ActiveConversationsEventsData.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ActiveConversationEventFragment

data class ActiveConversationEvent2(
    val __typename: String,
    val activeConversationEventFragment: ActiveConversationEventFragment,
) {
    /**
     * The label differs from the class name.
     */
    override fun toString(): String =
        "Event(__typename=$__typename, activeConversationEventFragment=$activeConversationEventFragment)"
}
