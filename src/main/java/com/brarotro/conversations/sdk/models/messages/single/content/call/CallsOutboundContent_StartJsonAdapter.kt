/*
 * Reads and writes Start, which carries no fields, as a JSON object through Moshi.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsOutboundContent.Start
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallsOutboundContent_StartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Start>() {
  /**
   * An empty table makes selectName return -1 for every key. All content is skipped, so any object
   * parses to a new Start.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CallsOutboundContent.Start").append(')') }

  override
      fun fromJson(reader: JsonReader): Start {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Start()
  }

  override
      fun toJson(writer: JsonWriter, value_: Start?) {
    // Throws for null unless the adapter is wrapped with nullSafe(). Otherwise it always writes an
    // empty object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
