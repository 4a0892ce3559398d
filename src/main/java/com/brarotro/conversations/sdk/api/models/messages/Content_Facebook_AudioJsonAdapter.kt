/*
 * Converts Content.Facebook.Audio to and from a JSON object with a single url key, using Moshi.
 * fromJson notes in a bit mask whether url appeared. If it did, the constructor is called
 * directly. If not, a cached reflective constructor receives the mask, so url takes its declared
 * default. toJson writes url inside an object.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_Facebook_AudioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Facebook.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<Content.Facebook.Audio>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Content.Facebook.Audio").append(')') }

  override fun fromJson(reader: JsonReader): Content.Facebook.Audio {
    var url: String? = null
    // Bit 0 is cleared once url is read, so -1 after the loop means the key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning url was present, possibly as null.
    if (mask0 == -2) {
      return Content.Facebook.Audio(
        url = url
      )
    }
    // Reached for an empty object or one holding only unknown keys. The mask -1 tells the
    // default-argument constructor to use url's default, and the lookup result is cached for later
    // calls.
    val localConstructor: Constructor<Content.Facebook.Audio> = this.constructorRef ?:
        Content.Facebook.Audio::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      url,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content.Facebook.Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
