/*
 * Maps AppleContent.Image to and from a JSON object with one known member, "url". fromJson reads
 * members in any order and tracks in mask0 whether url was present. It then calls the ordinary
 * constructor, or a reflectively found defaults constructor cached in constructorRef. toJson emits
 * url through the same string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AppleContent_ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleContent.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Holds the reflective constructor once it has been found. Volatile publishes it to other
   * threads, and concurrent first calls merely look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<AppleContent.Image>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppleContent.Image").append(')') }

  override fun fromJson(reader: JsonReader): AppleContent.Image {
    var url: String? = null
    // Every bit starts set, and bit 0 is cleared when url is read. For example, {"url":"x","w":1}
    // ends at 0xfffffffe, with w skipped, while {} keeps -1.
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
    // Equality with 0xfffffffe means url was read, so no default is needed and the ordinary
    // constructor is used.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppleContent.Image(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppleContent.Image> = this.constructorRef ?:
          AppleContent.Image::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppleContent.Image?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.endObject()
  }
}
