/*
 * Converts WhatsAppContent.Text to and from a JSON object with a single "text" key through Moshi.
 * fromJson reads the object and records in mask0 whether "text" appeared. It then builds the value
 * through the plain constructor, or through the defaults constructor cached in constructorRef.
 * toJson writes the key back.
 */
package com.brarotro.conversations.sdk.models.messages.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WhatsAppContent_TextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WhatsAppContent.Text>() {
  /**
   * selectName returns index 0 for "text" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<WhatsAppContent.Text>? = null

  /**
   * Capacity 42 is the length of the finished text: 21 for the prefix, 20 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WhatsAppContent.Text").append(')') }

  public override fun fromJson(reader: JsonReader): WhatsAppContent.Text {
    var mask0 = -1
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          text = this.nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that "text" was present, even when its value is JSON null.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 cleared means the key was seen, so the plain constructor takes the value that was
    // read.
    if (mask0 == 0xfffffffe.toInt()) {
      return WhatsAppContent.Text(text)
    }
    // Missing properties: let the synthetic defaults constructor fill them in
    val localConstructor: Constructor<WhatsAppContent.Text>? = this.constructorRef
        ?: WhatsAppContent.Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker parameter; a still-set bit 0 tells the constructor to use
    // the property's default.
    return localConstructor!!.newInstance(
      text,
      mask0,
      null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WhatsAppContent.Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
