/*
 * Wraps one social post from the response, pairing the server's __typename with the fields parsed
 * into SocialPostFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialPostFragment

data class PostItem(
    val __typename: String,
    val socialPostFragment: SocialPostFragment
) {
    /**
     * Prints under the short label Post.
     */
    override fun toString(): String = "Post(__typename=" + this.__typename + ", socialPostFragment=" + this.socialPostFragment + ")"
}
