/*
 * Converts a Telegram video content value to and from a JSON object with url and caption strings.
 * fromJson reads known names through options, skips unknown ones and tracks the properties it saw
 * in a bit mask. The mask decides between a direct constructor call and a reflective defaults
 * constructor cached across calls. toJson emits both names.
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

internal class Content_Telegram_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Telegram.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.Telegram.Video>? = null

  override fun fromJson(reader: JsonReader): Content.Telegram.Video {
    var url: String? = null
    var caption: String? = null
    // Bit 0 stands for url and bit 1 for caption. Each bit is cleared when its property is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value, including any nested object or array, leaves the reader at the
          // next name, so the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"caption":"c"} the mask is 0xFFFFFFFD, which does not equal 0xFFFFFFFC, so url keeps
    // its default through the reflective call.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Telegram.Video(
          url = url,
          caption = caption
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Telegram.Video> = this.constructorRef ?:
          Content.Telegram.Video::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(url,
          caption,
          mask0,
          null)
    }
  }

  /**
   * A null value_ throws instead of writing JSON null. Callers that need nulls must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Content.Telegram.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("Content.Telegram.Video").append(')')
    }
}
