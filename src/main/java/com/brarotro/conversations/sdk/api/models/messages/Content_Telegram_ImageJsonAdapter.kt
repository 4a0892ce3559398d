/*
 * Converts a Telegram image content value to and from a JSON object holding url, previewUrl and
 * caption strings. fromJson marks each property it reads in a bit mask. It then picks between the
 * plain constructor and a cached reflective defaults constructor. toJson always writes the three
 * names in the same order.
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

internal class Content_Telegram_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Telegram.Image>() {
  /**
   * The selectName indices 0, 1 and 2 follow this order, and so does the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.Telegram.Image>? = null

  override fun fromJson(reader: JsonReader): Content.Telegram.Image {
    var url: String? = null
    var previewUrl: String? = null
    var caption: String? = null
    // Bit 0 tracks url, bit 1 tracks previewUrl and bit 2 tracks caption. A bit still set when the
    // object ends tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated name overwrites the earlier value, and clearing a bit a second time changes
          // nothing.
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          previewUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          caption = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has the low three bits clear. For {"url":"a","caption":"b"} the mask is
    // 0xFFFFFFFA, so bit 1 stays set and previewUrl falls back to its default through reflection.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Telegram.Image(
          url = url,
          previewUrl = previewUrl,
          caption = caption
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Telegram.Image> = this.constructorRef ?:
          Content.Telegram.Image::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. An exception thrown inside the constructor
      // reaches the caller wrapped by reflection.
      return localConstructor.newInstance(url,
          previewUrl,
          caption,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.Telegram.Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("Content.Telegram.Image").append(')')
    }
}
