/*
 * Converts a Telegram document content value to and from a JSON object with url and caption string
 * properties. fromJson records which properties it read in a bit mask. It then builds the object
 * either with the plain constructor or with the reflective defaults constructor cached in
 * constructorRef. toJson writes both properties back.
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

internal class Content_Telegram_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Telegram.Document>() {
  /**
   * The order of names fixes the selectName result: url gives 0 and caption gives 1, which matches
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.Telegram.Document>? = null

  override fun fromJson(reader: JsonReader): Content.Telegram.Document {
    var url: String? = null
    var caption: String? = null
    // Every bit starts set, and reading a property clears its bit, so a bit still set at the end
    // marks a property left to its default.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC has bits 0 and 1 clear. With only url in the input the mask is 0xFFFFFFFE, so the
    // reflective path runs and caption takes its default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Telegram.Document(
          url = url,
          caption = caption
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Telegram.Document> = this.constructorRef ?:
          Content.Telegram.Document::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(url,
          caption,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.Telegram.Document?) {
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

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Content.Telegram.Document").append(')')
    }
}
