/*
 * Converts a Content.LiveChat.Document to and from a JSON object with "url" and "caption" keys.
 * fromJson clears one mask bit for each key it sees. Once both are present the constructor is
 * called directly. If either is absent, a cached reflective constructor receives the mask, so
 * Kotlin supplies defaults for whichever parameters are missing. toJson writes both keys in a
 * fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_LiveChat_DocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.LiveChat.Document>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  /**
   * This one String adapter reads and writes both url and caption. The "url" argument only names
   * the property for Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Content.LiveChat.Document>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("Content.LiveChat.Document").append(')') }

  override
      fun fromJson(reader: JsonReader): Content.LiveChat.Document {
    var _mask0 = -1
    reader.beginObject()
    var url: String? = null
    var caption: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "url" appears twice, the later value replaces the earlier one. The bit is already
          // cleared, so the mask does not change.
          url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, -1 & ~1 & ~2 gives 0xfffffffc. With only "caption", the mask is
    // 0xfffffffe, so the reflective path runs and url takes its default.
    return if (_mask0 == 0xfffffffc.toInt()) {
      Content.LiveChat.Document(
        url = url,
        caption = caption
      )
    } else {
      // The lookup signature is two Strings, an int mask and the marker type, matching the
      // argument order passed to newInstance below.
      val localConstructor: Constructor<Content.LiveChat.Document> = this.constructorRef ?:
          Content.LiveChat.Document::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          url,
          caption,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.LiveChat.Document?): Unit {
    // A null value throws here. Callers that need null output must wrap the adapter with nullSafe.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    // Both entries are written on every call, in this order, regardless of the key order in the
    // input.
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
