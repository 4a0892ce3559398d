/*
 * One element of MainCommentQueryData.mainComment. It combines the type name, a nullable post, and
 * the comment's fields split between ParentCommentFragment and SocialCommentFragment. Callers must
 * handle a comment returned without a post.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ParentCommentFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

data class MainComment2(
  val __typename: String,
  val post: Post?,
  val parentCommentFragment: ParentCommentFragment,
  val socialCommentFragment: SocialCommentFragment,
) {
  override fun toString(): String =
    "MainComment(__typename=$__typename, post=$post, parentCommentFragment=$parentCommentFragment, socialCommentFragment=$socialCommentFragment)"
}
