/*
 * Holds one related social comment from a response: its GraphQL __typename and the
 * SocialCommentFragment that carries the comment's fields. equals and hashCode combine both
 * values, so comments are compared by content, not by identity.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

class RelatedComment(
    val __typename: String,
    val socialCommentFragment: SocialCommentFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedComment) return false

        if (__typename != other.__typename) return false
        if (socialCommentFragment != other.socialCommentFragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + socialCommentFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelatedComment(__typename=$__typename, socialCommentFragment=$socialCommentFragment)"
    }
}
