/*
 * Converts a Content.LiveChat.Text to and from a JSON object whose only recognised key is "text".
 * Other keys are skipped while reading. A mask shows whether "text" was seen. If it was, the
 * constructor is called directly. If not, a cached reflective constructor receives the mask so the
 * text parameter takes its declared default. toJson always emits the "text" entry.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_LiveChat_TextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.LiveChat.Text>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  /**
   * The "text" argument only names the property for Moshi. The adapter handles plain String
   * values.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<Content.LiveChat.Text>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Content.LiveChat.Text").append(')') }

  override fun fromJson(reader: JsonReader): Content.LiveChat.Text {
    // All bits start set. Only bit 0 is ever cleared, and only by a "text" key.
    var _mask0 = -1
    reader.beginObject()
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before building the result, so the reader is positioned after
    // this object when fromJson returns.
    reader.endObject()
    return if (_mask0 == 0xfffffffe.toInt()) {
      Content.LiveChat.Text(
        text = text
      )
    } else {
      // The constructor found here takes the String, the int mask and the marker type. It is
      // stored in constructorRef so later calls skip the lookup.
      val localConstructor: Constructor<Content.LiveChat.Text> = this.constructorRef ?:
          Content.LiveChat.Text::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          text,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.LiveChat.Text?): Unit {
    // Throws when given null. Wrapping the adapter with nullSafe lets null values be written.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
