/*
 * Maps UnknownRcsContent to and from JSON with no members. On read, every member of the object is
 * ignored and a new instance is returned. On write, the output is an empty object.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnknownRcsContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnknownRcsContent>() {
  /**
   * No names are listed, so selectName always returns -1 and every member goes through the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UnknownRcsContent").append(')')
    }

  public override fun fromJson(reader: JsonReader): UnknownRcsContent {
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
    return UnknownRcsContent(
    )
  }

  /**
   * Writes {} for any non-null value, because the type carries no fields.
   */
  public override fun toJson(writer: JsonWriter, value_: UnknownRcsContent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
