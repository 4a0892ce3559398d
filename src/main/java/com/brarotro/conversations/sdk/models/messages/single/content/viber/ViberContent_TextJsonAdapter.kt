/*
 * Converts ViberContent.Text to and from a JSON object whose only recognised key is "text".
 * fromJson reads that key if present and skips everything else. It then builds Text directly or,
 * when "text" was absent, through the cached default-arguments constructor. toJson emits the
 * "text" key.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent.Text
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ViberContent_TextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberContent.Text>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("text")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<Text>? = null

  /**
   * The builder starts with room for 44 characters; the result here is 39 characters long, and the
   * capacity does not change the text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViberContent.Text").append(')') }

  override fun fromJson(reader: JsonReader): Text {
    var text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so an unknown
          // key does not leave the reader mid-value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Text(
          text = text
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Text> = this.constructorRef ?:
          Text::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With text absent, mask0 is -1, so bit 0 is set and the constructor substitutes the default
      // for text; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Text?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
