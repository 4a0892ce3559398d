/*
 * Plain GraphQL fragment data for an agent; only display_name and user_id may be null, every other
 * field is required.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

public data class ConversationAgentFragment(
  public val __typename: String,
  public val id: String,
  public val enabled: Boolean,
  public val display_name: String?,
  public val effective_status: Int,
  public val status: Int,
  public val user_id: String?,
  public val role: Int,
) : Fragment.Data
