/*
 * Lists the conversation statuses, each with a fixed graphqlEnumIndex from 0 to 4 in declaration
 * order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.GraphqlEnum

import kotlinx.parcelize.Parcelize

@Parcelize
public enum class ConversationStatus(
  override val graphqlEnumIndex: Int,
) : GraphqlEnum {
  OPEN(0),

  WAITING(1),

  SOLVED(2),

  CLOSED(3),

  PENDING(4),
}
