/*
 * One ChildCommentsQuery reply: the server's __typename plus its SocialCommentFragment fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

data class ChildCommentEdge(
  val __typename: String,
  val socialCommentFragment: SocialCommentFragment,
)
