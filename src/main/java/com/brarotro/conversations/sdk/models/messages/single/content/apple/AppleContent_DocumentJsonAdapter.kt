/*
 * Maps AppleContent.Document to and from a JSON object with one known member, "url". fromJson
 * scans members in any order and records in mask0 whether url was seen. It then builds the result
 * either directly or through a cached defaults constructor found by reflection. toJson writes url
 * back with the shared string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.apple

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AppleContent_DocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleContent.Document>() {
  /**
   * selectName returns 0 for "url", which is the index the when branch below relies on. Unmatched
   * names return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<AppleContent.Document>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AppleContent.Document").append(')') }

  override fun fromJson(reader: JsonReader): AppleContent.Document {
    var url: String? = null
    // Starts with every bit set, and reading url clears bit 0, giving 0xfffffffe. An object
    // without url leaves the mask at -1. When url appears more than once, the last value is kept.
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
      return AppleContent.Document(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppleContent.Document> = this.constructorRef ?:
          AppleContent.Document::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing the mask lets the constructor substitute the declared default for url while bit 0
      // is still set. The final null fills the marker slot.
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppleContent.Document?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.endObject()
  }
}
