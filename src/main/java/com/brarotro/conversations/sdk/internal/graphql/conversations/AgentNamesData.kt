/*
 * AgentsNamesQuery response root listing every agent row the query matched.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class AgentNamesData(
  val agentNames: List<AgentName2>,
) : Query.Data
