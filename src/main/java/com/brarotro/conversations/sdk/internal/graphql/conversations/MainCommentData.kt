/*
 * ChildCommentsQuery response root; one entry per main comment the filter matched.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class MainCommentData(
  val mainComment: List<MainComment>,
) : Query.Data
