/*
 * Wraps the aliased conversations result of the count subscription: its GraphQL __typename and the
 * fragment holding the aggregate.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ActiveConversationCountFragment

data class ActiveConversationCountConversation(
    val __typename: String,
    val activeConversationCountFragment: ActiveConversationCountFragment,
) {
    /**
     * The printed label follows the response alias.
     */
    override fun toString(): String =
        "Conversations(__typename=$__typename, activeConversationCountFragment=$activeConversationCountFragment)"
}
