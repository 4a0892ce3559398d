/*
 * Subscription response root listing main comments as MainCommentReplies items.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class MainCommentSubscriptionData(
  val mainComment: List<MainCommentReplies>,
) : Subscription.Data
