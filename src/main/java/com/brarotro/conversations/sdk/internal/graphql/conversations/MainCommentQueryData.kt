/*
 * Root data of MainCommentQuery: every matched comment, held as a non-null mainComment list.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class MainCommentQueryData(
  val mainComment: List<MainComment2>,
) : Query.Data {
  override fun toString(): String = "Data(mainComment=$mainComment)"
}
