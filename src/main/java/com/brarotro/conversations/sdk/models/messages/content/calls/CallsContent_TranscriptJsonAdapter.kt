/*
 * Converts CallsContent.Transcript to and from a JSON object holding one optional "text" key,
 * using Moshi. Reading passes the value to a string adapter and notes in a bit mask whether the
 * key appeared. If it did, the constructor is called directly; if not, a defaults constructor
 * found once by reflection and cached supplies text's declared default. Writing emits the single
 * text entry.
 */
package com.brarotro.conversations.sdk.models.messages.content.calls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CallsContent_TranscriptJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallsContent.Transcript>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<CallsContent.Transcript>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CallsContent.Transcript)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CallsContent.Transcript {
    var text: String? = null
    // Starts all bits set; reading "text" clears bit 0 whatever its value, null included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than "text" are skipped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a cleared bit 0 (0xfffffffe) takes the direct constructor; an input such as an empty
    // object leaves mask0 at -1 and goes the reflective way.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CallsContent.Transcript(
          text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CallsContent.Transcript> = this.constructorRef ?:
          CallsContent.Transcript::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask marks text for its default and the trailing null satisfies the synthetic
      // constructor's marker parameter.
      localConstructor.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused with an exception rather than serialized.
   */
  override fun toJson(writer: JsonWriter, value_: CallsContent.Transcript?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
