/*
 * Subscription-side message item with the same shape as EmailEdge: __typename plus
 * EmailMessageFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailMessageFragment

data class EmailNode(
  val __typename: String,
  val emailMessageFragment: EmailMessageFragment,
)
