/*
 * An entry of MainCommentReplies.lastUpdated: the GraphQL type name plus comment fields read
 * through SocialCommentFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

data class LastUpdated(
  val __typename: String,
  val socialCommentFragment: SocialCommentFragment,
)
