/*
 * An entry of MainCommentReplies.lastCreated: the GraphQL type name plus comment fields read
 * through SocialCommentFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

data class LastCreated(
  val __typename: String,
  val socialCommentFragment: SocialCommentFragment,
)
