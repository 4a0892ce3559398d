/*
 * Converts CallsContent.File to and from a JSON object holding one optional "url" key, using
 * Moshi. Reading delegates the value to a string adapter and records whether the key was seen in a
 * bit mask. With the key present the constructor is called directly; without it, a cached
 * reflective defaults constructor lets url take its declared default. Writing emits the single url
 * entry.
 */
package com.brarotro.conversations.sdk.models.messages.content.calls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallsContent_FileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallsContent.File>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<CallsContent.File>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CallsContent.File)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CallsContent.File {
    var url: String? = null
    // Bit 0 stays set until "url" is read, including when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffe means bit 0 was cleared, so url came from the input; an empty object or one with
    // only unknown keys takes the reflective path with mask -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CallsContent.File(
          url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CallsContent.File> = this.constructorRef ?:
          CallsContent.File::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells Kotlin whether url uses its default, and the null fills the marker
      // parameter of the synthetic signature.
      localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  /**
   * Throws instead of writing JSON null for a null value.
   */
  override fun toJson(writer: JsonWriter, value_: CallsContent.File?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
