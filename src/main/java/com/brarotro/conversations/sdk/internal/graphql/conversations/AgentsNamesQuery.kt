/*
 * Looks up agents by id and returns their display names. The query text, the adapter and the root
 * field together tell Apollo how to send agentsIds and how to parse each returned row into an
 * AgentName2 inside AgentNamesData.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AgentNamesAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.AgentNamesSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

data class AgentsNamesQuery(
  val agentsIds: List<String>,
) : Query<AgentNamesData> {
  override fun adapter(): Adapter<AgentNamesData> = AgentNamesAdapter.obj()

  /**
   * The aliases agentNames and displayName rename the server fields to the property names of
   * AgentNamesData and AgentName2.
   */
  override fun document(): String =
    "query AgentsNamesQuery(${'$'}agentsIds: [String!]!) { agentNames: ccaas_conversation_agent(where: { id: { _in: ${'$'}agentsIds }  } ) { id displayName: display_name } }"

  override fun id(): String = "4bec84cdb0f6050db846bb52087825a630ba10380aeed9f3b252e041cb679a36"

  override fun name(): String = "AgentsNamesQuery"

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(AgentNamesSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("agentsIds")
    // Written as a JSON array under the same name as the agentsIds variable declared in
    // document(), so an empty list is sent as an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, agentsIds)
  }
}
