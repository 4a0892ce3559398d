package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import unnamed.JsonAdapter
import unnamed.JsonWriter
import unnamed.Moshi

/**
 * UnknownAppleContent has no fields, so every name in the object is skipped on read.
 */
public class UnknownAppleContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnknownAppleContent>() {
  /**
   * Empty options, so every name selects -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UnknownAppleContent").append(')') }

  override fun fromJson(reader: JsonReader): UnknownAppleContent {
    reader.c()
    while (reader.hasNext()) {
      when (reader.P(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.skipValue()
        }
      }
    }
    reader.l()
    return UnknownAppleContent(
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnknownAppleContent?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Always writes an empty JSON object, whatever the value held.
      writer.c()
      writer.m()
  }
}
