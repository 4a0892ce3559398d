/*
 * Subscription response root listing conversations, each wrapping its messages as EmailNode items.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class ConversationsSubscriptionData2(
  val conversations: List<ConversationEmailsWrapper>,
) : Subscription.Data
