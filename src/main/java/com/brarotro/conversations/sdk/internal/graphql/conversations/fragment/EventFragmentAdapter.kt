/*
 * Converts ActiveConversationEventFragment to and from Apollo's streaming JSON: fromJson gathers
 * payload, eventType, agent and authorAgentId by name and then builds the fragment, and toJson
 * writes them back in the same order. payload goes through a nullable-wrapped JsonStringAdapter
 * and eventType through the adapter customScalarAdapters supplies for HasuraEventTypesScalarType,
 * while agent and authorAgentId are plain nullable strings.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.brarotro.conversations.sdk.internal.graphql.adapters.JsonStringAdapter

public object EventFragmentAdapter : Adapter<ActiveConversationEventFragment> {
  /**
   * selectName returns an index into this list, and that index picks the when branch in fromJson.
   */
  public val RESPONSE_NAMES: List<String> = listOf("payload", "eventType", "agent", "authorAgentId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveConversationEventFragment {
    var payload: String? = null
    var eventType: String? = null
    var agent: String? = null
    var authorAgentId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A fresh JsonStringAdapter is built on each read, and nullable() turns a JSON null into a
        // null payload without calling it.
        0 -> payload = JsonStringAdapter().nullable().fromJson(reader, customScalarAdapters)
        1 -> eventType = customScalarAdapters.responseAdapterFor<String>(com.brarotro.conversations.sdk.internal.graphql.conversations.type.HasuraEventTypesScalarType.type).fromJson(reader, customScalarAdapters)
        2 -> agent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> authorAgentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only eventType is required: a response without it throws a NullPointerException, while a
    // missing payload, agent or authorAgentId stays null.
    return ActiveConversationEventFragment(
      payload = payload,
      eventType = eventType!!,
      agent = agent,
      authorAgentId = authorAgentId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActiveConversationEventFragment,
  ) {
    writer.name("payload")
    JsonStringAdapter().nullable().toJson(writer, customScalarAdapters, value.payload)

    writer.name("eventType")
    // Unlike payload, eventType is written without nullable(), so the value goes straight to the
    // scalar adapter.
    customScalarAdapters.responseAdapterFor<String>(com.brarotro.conversations.sdk.internal.graphql.conversations.type.HasuraEventTypesScalarType.type).toJson(writer, customScalarAdapters, value.eventType)
    writer.name("agent")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent)

    writer.name("authorAgentId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorAgentId)
  }
}
