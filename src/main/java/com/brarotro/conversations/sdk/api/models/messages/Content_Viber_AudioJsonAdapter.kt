/*
 * Converts a Viber audio content value to and from a JSON object with a single url string.
 * fromJson clears a mask bit when url is read. It uses the plain constructor in that case and a
 * lazily cached reflective defaults constructor otherwise. toJson writes url alone inside an
 * object.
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

internal class Content_Viber_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Viber.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.Viber.Audio>? = null

  override fun fromJson(reader: JsonReader): Content.Viber.Audio {
    var url: String? = null
    // Only bit 0 matters here. It is cleared even when the url read is null, so a present null is
    // kept rather than defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown properties are skipped whole, so extra fields in the input never fail the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If url was absent the mask stays -1, and bit 0 still set makes the reflective constructor
    // apply url's default.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Viber.Audio(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Viber.Audio> = this.constructorRef ?:
          Content.Viber.Audio::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(url,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.Viber.Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Content.Viber.Audio").append(')')
    }
}
