/*
 * Converts ViberContent.TextWithButton to and from a JSON object with "text", "caption" and
 * "action", all read and written through one nullable String adapter. fromJson tracks the three
 * keys in bits 0 to 2 of a mask. Once the object ends, it chooses between the direct constructor
 * and the cached default-arguments constructor. toJson writes the keys in the same order as
 * options.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent.TextWithButton
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ViberContent_TextWithButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ViberContent.TextWithButton>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("text", "caption", "action")

  @JvmField
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<TextWithButton>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViberContent.TextWithButton").append(')') }

  override fun fromJson(reader: JsonReader): TextWithButton {
    var text: String? = null
    var caption: String? = null
    var action: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Each key found clears its own bit; a repeated key overwrites the earlier value and clears
      // the same bit again, so the last occurrence wins.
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

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 clears the low three bits; for {"text":"a","action":"b"} mask0 is 0xfffffffa, so
    // caption keeps bit 1 set and takes its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TextWithButton(
          text = text,
          caption = caption,
          action = action
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TextWithButton> = this.constructorRef ?:
          TextWithButton::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The constructor lookup lists String, String, String, Int and the marker type, so the
      // arguments must come in that same order.
      return localConstructor.newInstance(
          text,
          caption,
          action,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TextWithButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name call is followed by one value write, the pairing JsonWriter needs before
    // endObject.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
