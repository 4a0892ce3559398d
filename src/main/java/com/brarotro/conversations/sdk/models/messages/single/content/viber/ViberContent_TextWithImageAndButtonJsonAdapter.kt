/*
 * Converts ViberContent.TextWithImageAndButton to and from a JSON object with "text", "caption",
 * "action" and "url", sharing one nullable String adapter for all four. fromJson records each key
 * it meets in a four-bit mask. After the object closes, it builds the instance directly when all
 * four were read, or through the cached default-arguments constructor when some were missing.
 * toJson writes the four keys back in options order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent.TextWithImageAndButton
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ViberContent_TextWithImageAndButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberContent.TextWithImageAndButton>() {
  /**
   * Indices 0 to 3 here map to the when branches and to mask bits 0x1, 0x2, 0x4 and 0x8 in
   * fromJson, so a new key needs a new index, bit and constructor parameter together.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("text", "caption", "action", "url")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<TextWithImageAndButton>? = null

  /**
   * Capacity 57 is exactly the 21 characters of "GeneratedJsonAdapter(", the 35 of the type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ViberContent.TextWithImageAndButton").append(')') }

  override fun fromJson(reader: JsonReader): TextWithImageAndButton {
    var text: String? = null
    var caption: String? = null
    var action: String? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }

        1 -> {
          caption = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }

        2 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }

        3 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject after the loop consumes the closing brace before construction, leaving the reader
    // positioned after this object.
    reader.endObject()
    // 0xfffffff0 means all four keys were read; with only "url" missing, bit 3 stays set and mask0
    // is 0xfffffff8, so url takes its default.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TextWithImageAndButton(
          text = text,
          caption = caption,
          action = action,
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TextWithImageAndButton> = this.constructorRef ?:
          TextWithImageAndButton::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text,
          caption,
          action,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TextWithImageAndButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
