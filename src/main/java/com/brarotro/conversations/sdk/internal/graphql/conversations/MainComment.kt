/*
 * One matching main comment from ChildCommentsQuery with its page of replies.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class MainComment(
  val childComments: List<ChildCommentEdge>,
)
