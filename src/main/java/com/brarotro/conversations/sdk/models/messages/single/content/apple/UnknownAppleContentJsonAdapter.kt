/*
 * Reads and writes UnknownAppleContent as a JSON object with no known members. Every incoming
 * member is skipped, and an empty object is written.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnknownAppleContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnknownAppleContent>() {
  /**
   * Empty options make selectName return -1 for every name, so only the skip branch ever runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UnknownAppleContent").append(')') }

  override fun fromJson(reader: JsonReader): UnknownAppleContent {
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
    return UnknownAppleContent(
    )
  }

  /**
   * Throws on null instead of writing JSON null. Otherwise the output is always {}, because
   * nothing is written between beginObject and endObject.
   */
  override fun toJson(writer: JsonWriter, value_: UnknownAppleContent?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.endObject()
  }
}
