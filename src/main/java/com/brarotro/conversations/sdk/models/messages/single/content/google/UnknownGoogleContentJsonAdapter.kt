/*
 * Maps UnknownGoogleContent to and from an empty JSON object. Reading accepts any object and drops
 * its contents, and writing emits an empty object.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.google

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownGoogleContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnknownGoogleContent>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each name and value is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UnknownGoogleContent").append(')') }

  override fun fromJson(reader: JsonReader): UnknownGoogleContent {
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
    // A new instance is returned whatever keys the object held.
    return UnknownGoogleContent(
    )
  }

  /**
   * Throws on null instead of writing JSON null. The type has no fields, so nothing is written
   * between begin and end.
   */
  override fun toJson(writer: JsonWriter, value_: UnknownGoogleContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
