/*
 * Wraps a single Aggregate value, which may be null.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

data class CommentsCount(
  val aggregate: Aggregate?,
)
