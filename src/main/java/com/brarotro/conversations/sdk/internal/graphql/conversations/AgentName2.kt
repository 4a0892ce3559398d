/*
 * One AgentsNamesQuery result row: agent id and nullable display name.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class AgentName2(
  val id: String,
  val displayName: String?,
)
