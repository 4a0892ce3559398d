/*
 * Converts a Content.LiveChat.Image to and from a JSON object with "url", "previewUrl" and
 * "caption" keys. fromJson gives each key its own mask bit (0, 1 and 2), and skips any other key.
 * If all three keys are read, the constructor is called directly. If any key is missing, a
 * reflective constructor is looked up once, cached, and handed the mask so Kotlin fills in the
 * missing parameters with their defaults. toJson writes all three entries every time.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_LiveChat_ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.LiveChat.Image>() {
  /**
   * Indices 0, 1 and 2 from selectName map to url, previewUrl and caption. Reordering these names
   * requires reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl", "caption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.LiveChat.Image>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("Content.LiveChat.Image").append(')') }

  override fun fromJson(reader: JsonReader): Content.LiveChat.Image {
    // Bit 0 tracks url, bit 1 tracks previewUrl and bit 2 tracks caption. A bit is cleared when
    // its key is read, whatever the value.
    var _mask0 = -1
    reader.beginObject()
    var url: String? = null
    var previewUrl: String? = null
    var caption: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        1 -> {
          previewUrl = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000002.inv()
        }
        2 -> {
          caption = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read the mask is 0xfffffff8. With only url and caption it is 0xfffffffa,
    // so the reflective path runs and previewUrl falls back to its default.
    return if (_mask0 == 0xfffffff8.toInt()) {
      Content.LiveChat.Image(
        url = url,
        previewUrl = previewUrl,
        caption = caption
      )
    } else {
      val localConstructor: Constructor<Content.LiveChat.Image> = this.constructorRef ?:
          Content.LiveChat.Image::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must line up with the looked-up parameter list: three Strings, the int mask,
      // then null for the marker.
      localConstructor.newInstance(
          url,
          previewUrl,
          caption,
          _mask0,
          null
      )
    }
  }

  /**
   * Throws for a null value. Otherwise it writes url, previewUrl and caption, in that order,
   * through the shared String adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Content.LiveChat.Image?): Unit {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
