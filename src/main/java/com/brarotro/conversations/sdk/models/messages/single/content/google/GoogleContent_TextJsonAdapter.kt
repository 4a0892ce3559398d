/*
 * Reads and writes GoogleContent.Text as a JSON object with the keys text, fallback and
 * representative. fromJson gathers each known key into a local and records which keys appeared in
 * a bit mask. It then builds the object either directly or through Kotlin's default-argument
 * constructor. toJson always writes all three keys in a fixed order, and one String adapter serves
 * both string fields.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.google

import com.squareup.moshi.JsonReader
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleContent_TextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleContent.Text>() {
  /**
   * The indexes 0, 1 and 2 that selectName returns follow this order, and the when branches in
   * fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "fallback",
      "representative")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val representativeAdapter: JsonAdapter<Representative?> =
      moshi.adapter(Representative::class.java, emptySet(), "representative")

  /**
   * Set by the first read that lacks a key, so later such reads skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GoogleContent.Text>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GoogleContent.Text").append(')') }

  override fun fromJson(reader: JsonReader): GoogleContent.Text {
    reader.beginObject()
    var text: String? = null
    var fallback: String? = null
    var representative: Representative? = null
    // Starts with every bit set, and each key read clears its own bit (1, 2 or 4). A bit still set
    // tells the constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          fallback = textAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          representative = representativeAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, which means all three keys were read. With only text
    // present the mask is -2, so the else branch runs and fallback and representative take their
    // defaults.
    if (mask0 == -8) {
      return GoogleContent.Text(
        text,
        fallback,
        representative
      )
    } else {
      // This constructor takes the three fields, then the Int mask and a marker parameter, and
      // null is passed for the marker.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<GoogleContent.Text> =
          this.constructorRef ?: GoogleContent.Text::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Representative::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        text,
        fallback,
        representative,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleContent.Text?) {
    if (value_ == null) {
      // A null value is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("fallback")
    textAdapter.toJson(writer, value_.fallback)
    writer.name("representative")
    representativeAdapter.toJson(writer, value_.representative)
    writer.endObject()
  }
}
