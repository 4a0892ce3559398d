/*
 * Maps AppleContent.Video to and from a JSON object with one known member, "url". fromJson reads
 * members in any order and records in mask0 whether url arrived. It then picks the plain
 * constructor or a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes url back with the shared string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AppleContent_VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleContent.Video>() {
  /**
   * Index 0 here is what selectName returns for "url", which ties it to the 0 branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<AppleContent.Video>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppleContent.Video").append(')') }

  override fun fromJson(reader: JsonReader): AppleContent.Video {
    var url: String? = null
    // Every bit starts set, and reading url clears bit 0. For example, {"url":"v"} gives
    // 0xfffffffe while {} leaves -1. A later duplicate url overwrites the earlier one.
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
      return AppleContent.Video(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppleContent.Video> = this.constructorRef ?:
          AppleContent.Video::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor whether url needs its declared default, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppleContent.Video?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.endObject()
  }
}
