/*
 * Converts ConversationAgentFragment to and from Apollo's streaming JSON using only built-in
 * adapters: strings, a boolean and Ints, with nullable string adapters for display_name and
 * user_id. fromJson collects values by name into nullable locals and builds the fragment once the
 * object ends, and toJson writes all eight fields back in list order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ConversationAgentFragmentAdapter : Adapter<ConversationAgentFragment> {
  /**
   * Branch numbers in fromJson are positions in this list, so the list and the branches must
   * change together.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "enabled", "display_name",
      "effective_status", "status", "user_id", "role")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConversationAgentFragment {
    var __typename: String? = null
    var id: String? = null
    var enabled: Boolean? = null
    var display_name: String? = null
    var effective_status: Int? = null
    var status: Int? = null
    var user_id: String? = null
    var role: Int? = null
    // Names may come in any order, and a repeated name keeps its last value; any result outside
    // 0..7 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> effective_status = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> status = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> user_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> role = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Six fields are forced with !!, so only display_name and user_id may be absent; for example
    // {"__typename":"T","id":"1","enabled":true,"effective_status":2,"status":1,"role":0} builds
    // an agent with both of those null, while dropping role throws a NullPointerException.
    return ConversationAgentFragment(
      __typename = __typename!!,
      id = id!!,
      enabled = enabled!!,
      display_name = display_name,
      effective_status = effective_status!!,
      status = status!!,
      user_id = user_id,
      role = role!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationAgentFragment,
  ) {
    // Only name/value pairs are written, so the caller opens and closes the surrounding JSON
    // object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

    writer.name("display_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)

    writer.name("effective_status")
    IntAdapter.toJson(writer, customScalarAdapters, value.effective_status)

    writer.name("status")
    IntAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("user_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.user_id)

    writer.name("role")
    IntAdapter.toJson(writer, customScalarAdapters, value.role)

  }
}
