/*
 * Converts a Viber document content value to and from a JSON object with a single url string.
 * fromJson notes in a mask whether url was read. It then builds the object directly when url was
 * present, or through the cached reflective defaults constructor when url was absent. toJson
 * writes url back inside an object.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ktlint-disable */
//GENERATED CODE

internal class Content_Viber_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Content.Viber.Document>() {
  /**
   * The only name is url, so selectName returns 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.Viber.Document>? = null

  override fun fromJson(reader: JsonReader): Content.Viber.Document {
    var url: String? = null
    // Bit 0 is cleared once url is read, whatever value was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value of an unknown property keeps the reader aligned
          // for the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"url":"x"} the mask is 0xFFFFFFFE and the plain constructor runs. For {} the mask stays
    // -1 and url takes its default through reflection.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Content.Viber.Document(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Content.Viber.Document> = this.constructorRef ?:
          Content.Viber.Document::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(url,
          mask0,
          null)
    }
  }

  /**
   * The url name is always written. A null value_ is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Content.Viber.Document?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The argument only sets the builder's starting capacity, and the text is the same on every
   * call.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Content.Viber.Document").append(')')
    }
}
