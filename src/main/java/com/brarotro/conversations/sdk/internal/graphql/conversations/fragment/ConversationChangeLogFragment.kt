/*
 * Plain GraphQL fragment data holding an event record with actor, from and to ids and values, plus
 * metadata; every field is nullable, so none is guaranteed present.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

public data class ConversationChangeLogFragment(
  public val id: String?,
  public val conversationId: String?,
  public val createdAt: String?,
  public val eventType: Int?,
  public val actorId: String?,
  public val actorType: Int?,
  public val actorValue: String?,
  public val fromId: String?,
  public val fromValue: String?,
  public val toId: String?,
  public val toValue: String?,
  public val metadata: String?,
) : Fragment.Data
