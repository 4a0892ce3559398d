/*
 * Reads any JSON object into a new UnknownSmsContent and writes every value as an empty object.
 * With no options, selectName returns -1 for every key, so each name and value is skipped, nested
 * values included, before endObject.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.sms

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnknownSmsContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnknownSmsContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): UnknownSmsContent {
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
    return UnknownSmsContent()
  }

  public override fun toJson(writer: JsonWriter, value_: UnknownSmsContent?) {
    // A null value throws IllegalArgumentException rather than being written as JSON null.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UnknownSmsContent").append(')') }
}
