/*
 * Converts a Content.LiveChat.Video to and from a JSON object with "url" and "caption" keys. While
 * reading, the two keys clear mask bits 0 and 1, and unknown keys are skipped. A mask with both
 * bits cleared leads to a direct constructor call. Any other mask goes through a reflectively
 * found constructor, fetched once and kept in a volatile field, which lets Kotlin apply defaults
 * for the keys that were not present.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_LiveChat_VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.LiveChat.Video>() {
  /**
   * Index 0 is url and index 1 is caption, and these must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.LiveChat.Video>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Content.LiveChat.Video").append(')') }

  override fun fromJson(reader: JsonReader): Content.LiveChat.Video {
    // Starts as -1, meaning every parameter is treated as missing until its key is read.
    var _mask0 = -1
    reader.beginObject()
    var url: String? = null
    var caption: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With only "url" present, the mask is -1 & ~1 = 0xfffffffe, not 0xfffffffc, so caption gets
    // its default through the reflective constructor.
    return if (_mask0 == 0xfffffffc.toInt()) {
      Content.LiveChat.Video(
        url = url,
        caption = caption
      )
    } else {
      // Reuses the cached constructor when present. Otherwise it looks up the (String, String,
      // int, marker) signature and stores it for later calls.
      val localConstructor: Constructor<Content.LiveChat.Video> = this.constructorRef ?:
          Content.LiveChat.Video::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          url,
          caption,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.LiveChat.Video?): Unit {
    // Throws for null. After that, url and caption are always written, in that order.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
