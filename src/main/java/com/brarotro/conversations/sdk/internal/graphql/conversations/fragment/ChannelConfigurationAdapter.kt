/*
 * Maps a ChannelConfiguration to and from JSON through its one required "channel" string.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChannelConfigurationAdapter : Adapter<ChannelConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "channel"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelConfiguration {
    var _channel: String? = null
    // The loop reads keys until selectName no longer matches "channel", the only listed name at
    // index 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _channel = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "channel" was absent, _channel!! throws, so this adapter never builds a configuration
    // without a channel.
    return ChannelConfiguration(
      channel = _channel!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ChannelConfiguration) {
    writer.name("channel")
    StringAdapter.toJson(writer, customScalarAdapters, value.channel)
  }
}
