/*
 * One EmailsQuery message: the server's __typename plus its EmailMessageFragment fields, mirroring
 * the query's spread.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailMessageFragment

data class EmailEdge(
  val __typename: String,
  val emailMessageFragment: EmailMessageFragment,
)
