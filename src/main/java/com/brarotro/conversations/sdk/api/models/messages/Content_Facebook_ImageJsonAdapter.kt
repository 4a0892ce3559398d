/*
 * Converts Content.Facebook.Image to and from a JSON object with url and previewUrl keys, using
 * Moshi. fromJson clears one mask bit per key it reads and skips unknown keys. It then calls the
 * constructor directly when both keys were present, or otherwise a cached reflective constructor
 * that lets the missing ones take their declared defaults. toJson writes both keys in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Facebook_ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Facebook.Image>() {
  /**
   * Index 0 is url and index 1 is previewUrl, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "previewUrl")

  /**
   * Shared by url and previewUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Facebook.Image>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Content.Facebook.Image").append(')') }

  override fun fromJson(reader: JsonReader): Content.Facebook.Image {
    var url: String? = null
    var previewUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          previewUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared. For example, input holding only url leaves -2, so
    // the reflective path runs with previewUrl defaulted.
    if (mask0 == -4) {
      return Content.Facebook.Image(
        url = url,
        previewUrl = previewUrl
      )
    }
    // The constructor takes two Strings, the mask and the marker, in that order; it is looked up
    // on the first partial object and cached.
    val localConstructor: Constructor<Content.Facebook.Image> = this.constructorRef ?:
        Content.Facebook.Image::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      url,
      previewUrl,
      mask0,
      null
    )
  }

  /**
   * Emits url then previewUrl regardless of which keys were read.
   */
  override fun toJson(writer: JsonWriter, value_: Content.Facebook.Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.endObject()
  }
}
