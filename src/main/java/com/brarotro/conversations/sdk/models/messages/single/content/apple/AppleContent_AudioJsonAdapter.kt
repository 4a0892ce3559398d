/*
 * Maps AppleContent.Audio to and from a JSON object with one known member, "url". fromJson reads
 * members in any order and notes in mask0 whether url arrived. It then builds the value either
 * with the plain constructor or with a cached defaults constructor found by reflection. toJson
 * writes url back through the same string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AppleContent_AudioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleContent.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Filled on the first reflective lookup and then reused. Volatile makes it visible across
   * threads, and a race between first calls only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppleContent.Audio>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppleContent.Audio").append(')') }

  override fun fromJson(reader: JsonReader): AppleContent.Audio {
    var url: String? = null
    // All bits start set, and reading url clears bit 0. For example, {"url":"a"} ends at
    // 0xfffffffe while {} stays at -1. A repeated url member overwrites the earlier value.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppleContent.Audio(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppleContent.Audio> = this.constructorRef ?:
          AppleContent.Audio::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells this constructor which parameters to replace with their declared defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppleContent.Audio?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.endObject()
  }
}
