/*
 * Reads and writes HangUp, which has no fields, as a JSON object through Moshi.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsOutboundContent.HangUp
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallsOutboundContent_HangUpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HangUp>() {
  /**
   * With no names in the table, selectName always returns -1. Every key is therefore skipped, and
   * any object yields a fresh HangUp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CallsOutboundContent.HangUp").append(')') }

  override
      fun fromJson(reader: JsonReader): HangUp {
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
    return HangUp()
  }

  override
      fun toJson(writer: JsonWriter, value_: HangUp?) {
    // Null is rejected, so wrap with nullSafe() to allow it. Any non-null value always serializes
    // as an empty object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
