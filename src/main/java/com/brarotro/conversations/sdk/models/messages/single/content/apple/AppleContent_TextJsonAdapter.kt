/*
 * Maps AppleContent.Text to and from a JSON object with one known member, "text". fromJson reads
 * members in any order and notes in mask0 whether text appeared. It then uses the plain
 * constructor or a cached, reflectively found defaults constructor. toJson writes text back
 * through the same string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AppleContent_TextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleContent.Text>() {
  /**
   * "text" sits at index 0, so selectName returns 0 for it and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<AppleContent.Text>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppleContent.Text").append(')') }

  override fun fromJson(reader: JsonReader): AppleContent.Text {
    var text: String? = null
    // All bits start set, and reading text clears bit 0. For example, {"text":"hi"} ends at
    // 0xfffffffe and {} stays at -1. A repeated text member keeps the last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppleContent.Text(
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppleContent.Text> = this.constructorRef ?:
          AppleContent.Text::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 0 still set in the mask makes this constructor use the declared default for text. The
      // null argument fills the marker parameter.
      return localConstructor.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppleContent.Text?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("text")
      stringAdapter.toJson(writer, value_.text)
      writer.endObject()
  }
}
