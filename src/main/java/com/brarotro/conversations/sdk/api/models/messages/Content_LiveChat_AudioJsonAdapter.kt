/*
 * Converts a Content.LiveChat.Audio to and from a JSON object keyed only by "url". While reading,
 * a mask tracks whether "url" appeared. If it did, the constructor is called directly. If it did
 * not, a reflectively found constructor receives the mask, and Kotlin substitutes the parameter's
 * default. toJson always writes the "url" entry, and it rejects a null value unless the adapter is
 * wrapped with nullSafe.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_LiveChat_AudioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content.LiveChat.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Set after the first lookup and reused afterwards. Volatile makes the stored reference visible
   * across threads. Two first calls running at once may each look the constructor up, and the
   * later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Content.LiveChat.Audio>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Content.LiveChat.Audio").append(')') }

  override fun fromJson(reader: JsonReader): Content.LiveChat.Audio {
    var _mask0 = -1
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x00000001.inv()
        }
        -1 -> {
          // selectName yields -1 for any key other than "url". Both the name and its value are
          // consumed so the loop can move on to the next entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (_mask0 == 0xfffffffe.toInt()) {
      Content.LiveChat.Audio(
        url = url
      )
    } else {
      val localConstructor: Constructor<Content.LiveChat.Audio> = this.constructorRef ?:
          Content.LiveChat.Audio::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Arguments follow the looked-up signature: url, then the mask with bit 0 still set so
      // Kotlin applies the url default, then null for the marker parameter.
      localConstructor.newInstance(
          url,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Content.LiveChat.Audio?): Unit {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
