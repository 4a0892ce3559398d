/*
 * Holds one change-log row from the query response: the GraphQL __typename plus the
 * ConversationChangeLogFragment that carries the row's fields. Equality and hashing combine both
 * values, so two rows match only when both the type name and the fragment are equal.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationChangeLogFragment

class ConversationEvent2(
    val __typename: String,
    val conversationChangeLogFragment: ConversationChangeLogFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationEvent2) return false

        if (__typename != other.__typename) return false
        if (conversationChangeLogFragment != other.conversationChangeLogFragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + conversationChangeLogFragment.hashCode()
        return result
    }

    override fun toString(): String {
        // Printed under the label Event rather than the class name.
        return "Event(__typename=$__typename, conversationChangeLogFragment=$conversationChangeLogFragment)"
    }
}
