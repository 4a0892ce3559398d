/*
 * Reads and writes an RcsContent.Text as a JSON object holding a single "text" string. When "text"
 * is missing, bit 0 of the mask stays set, and the default-argument constructor, found by
 * reflection and cached, fills text with its declared default. Unknown members are skipped on
 * read, and writing always emits the one name.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RcsContent_TextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RcsContent.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<RcsContent.Text>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RcsContent.Text").append(')')
    }

  public override fun fromJson(reader: JsonReader): RcsContent.Text {
    var text: String? = null
    // -1 means every parameter is still unset. Reading "text" clears bit 0, and a repeated "text"
    // keeps the last value.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared, which equals 0xfffffffe, means "text" was read, so the reflective path
    // is skipped.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RcsContent.Text(
          text = text
      )
    }
    // Cached in the volatile field after the first lookup. A race only repeats the lookup and
    // stores the same constructor.
    val localConstructor: Constructor<RcsContent.Text> = this.constructorRef ?:
        RcsContent.Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(text, mask, null)
  }

  /**
   * Throws for a null value. Callers that need null output wrap the adapter with nullSafe, as the
   * message says.
   */
  public override fun toJson(writer: JsonWriter, value_: RcsContent.Text?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
