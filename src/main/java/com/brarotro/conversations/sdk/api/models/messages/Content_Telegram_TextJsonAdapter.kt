/*
 * Converts a Telegram text content value to and from a JSON object with a single text string.
 * fromJson uses a mask to note whether text appeared. It calls the ordinary constructor when text
 * was present and the cached reflective defaults constructor when it was absent. toJson writes the
 * one property.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ktlint-disable */
//GENERATED CODE

internal class Content_Telegram_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Telegram.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<Content.Telegram.Text>? = null

  override fun fromJson(reader: JsonReader): Content.Telegram.Text {
    var text: String? = null
    // Only bit 0 is used. It is cleared once text is read, even when the value read is null, so an
    // explicit null is kept instead of being replaced by the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the mask stays -1 rather than 0xFFFFFFFE, so the default for text comes from the
    // reflective path.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Telegram.Text(
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Telegram.Text> = this.constructorRef ?:
          Content.Telegram.Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(text,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.Telegram.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("Content.Telegram.Text").append(')')
    }
}
