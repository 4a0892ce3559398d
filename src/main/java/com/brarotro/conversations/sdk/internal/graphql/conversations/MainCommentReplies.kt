/*
 * Holds a comment's replies as two separately decoded lists, lastCreated and lastUpdated, so one
 * reply can appear in both.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class MainCommentReplies(
  val lastCreated: List<LastCreated>,
  val lastUpdated: List<LastUpdated>,
) {
  override fun toString(): String = "MainComment(lastCreated=$lastCreated, lastUpdated=$lastUpdated)"
}
