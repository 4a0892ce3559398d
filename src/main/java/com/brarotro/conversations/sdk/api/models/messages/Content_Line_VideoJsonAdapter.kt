/*
 * Converts a Content.Line.Video to and from a JSON object with a single "url" key, using Moshi's
 * JsonReader and JsonWriter. fromJson records in a bitmask which keys it read. If "url" was read,
 * it calls the constructor directly. Otherwise it calls a constructor found by reflection that
 * takes the mask, so Kotlin fills the missing parameter with its declared default. That reflective
 * constructor is kept in a volatile field and reused by later calls.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Line_VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.Line.Video>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.Line.Video>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Content.Line.Video").append(')') }

  override fun fromJson(reader: JsonReader): Content.Line.Video {
    // All bits start set. Reading "url" clears bit 0, even when its JSON value is null.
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
    // After "url" is read the mask is -1 with bit 0 cleared, which is 0xfffffffe. If the key never
    // appears the mask stays -1 and the reflective branch runs.
    return if (_mask0 == 0xfffffffe.toInt()) {
      Content.Line.Video(
        url = url
      )
    } else {
      val localConstructor: Constructor<Content.Line.Video> = this.constructorRef ?:
          Content.Line.Video::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          url,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.Line.Video?): Unit {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
