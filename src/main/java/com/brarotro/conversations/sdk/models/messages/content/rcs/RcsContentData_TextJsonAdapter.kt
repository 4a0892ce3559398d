/*
 * Converts RcsContentData.Text to and from a JSON object whose one required member is the string
 * "text". Any other names are skipped, and a missing or null "text" fails the read.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RcsContentData_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {
  private val options: Options = Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")!!

  /**
   * The capacity of 41 covers the 21-character prefix, 19 characters of "RcsContentData.Text" and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RcsContentData.Text").append(')') }

  public override fun fromJson(reader: JsonReader): Text {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here. An absent name fails only after the object closes, through
        // missingProperty.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text":"hi","x":1}, the x pair is skipped and the result is Text(text = "hi").
    return Text(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
