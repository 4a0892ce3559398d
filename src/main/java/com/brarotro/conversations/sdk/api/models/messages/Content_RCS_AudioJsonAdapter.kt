/*
 * Converts a Content.RCS.Audio to and from a JSON object with a single "url" key. fromJson clears
 * mask bit 0 when "url" is read, and skips every other key. If the bit was cleared, the
 * constructor is called directly. Otherwise a reflective constructor that takes the mask is used,
 * so Kotlin supplies the url default. That constructor is cached in a volatile field, and toJson
 * always writes the one "url" entry.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_RCS_AudioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.RCS.Audio>() {
  /**
   * Holds the single key name. selectName returns 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.RCS.Audio>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("Content.RCS.Audio").append(')') }

  override fun fromJson(reader: JsonReader): Content.RCS.Audio {
    // Bit 0 stays set until "url" is read. It is cleared even if the JSON value is null.
    var _mask0 = -1
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffe only when "url" was read. An object without that key leaves the mask at
    // -1.
    return if (_mask0 == 0xfffffffe.toInt()) {
      Content.RCS.Audio(
        url = url
      )
    } else {
      // Looks up the (String, int, marker) constructor once, then reuses the stored reference on
      // later calls.
      val localConstructor: Constructor<Content.RCS.Audio> = this.constructorRef ?:
          Content.RCS.Audio::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          url,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.RCS.Audio?): Unit {
    // Throws for a null value. Wrap the adapter with nullSafe to write nulls.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
