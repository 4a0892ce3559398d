/*
 * Reads and writes Configuration2 as the channel field of a JSON object whose braces the caller
 * handles.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ConfigurationAdapter : Adapter<Configuration2> {
  public val RESPONSE_NAMES: List<String> = listOf("channel")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Configuration2
      {
    var channel_0: String? = null
    // A repeated channel overwrites the earlier value, and any other selectName result stops the
    // loop.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> channel_0 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing channel makes the !! throw NullPointerException.
    return Configuration2(
        channel = channel_0!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Configuration2,
  ) {
    // Writes only the name and value; the obj() wrapper used by callers adds the enclosing braces.
    writer.name("channel")
    StringAdapter.toJson(writer, customScalarAdapters, value.channel)
  }
}
