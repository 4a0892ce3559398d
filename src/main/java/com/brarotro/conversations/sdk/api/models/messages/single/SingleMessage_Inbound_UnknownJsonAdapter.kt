/*
 * Maps any JSON object to a new Inbound.Unknown and drops all of its contents. Every Unknown is
 * written back as an empty object.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_UnknownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inbound.Unknown>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each key is skipped.
   */
  private val options: Options = Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Unknown)"

  override fun fromJson(reader: JsonReader): Inbound.Unknown {
    // Input that is not a JSON object fails here, before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Inbound.Unknown()
  }

  override fun toJson(writer: JsonWriter, value_: Inbound.Unknown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
