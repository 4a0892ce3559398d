/*
 * Reads and writes TelegramContent.AudioWithCaption as a JSON object with optional "url" and
 * "caption" strings, through Moshi. fromJson notes in a bit mask which keys it read. It then uses
 * the plain constructor, or, if any key was absent, a reflectively found defaults constructor so
 * absent properties keep their declared defaults. toJson writes both keys, url first.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TelegramContent_AudioWithCaptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TelegramContent.AudioWithCaption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<TelegramContent.AudioWithCaption>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TelegramContent.AudioWithCaption").append(')') }

  override fun fromJson(reader: JsonReader): TelegramContent.AudioWithCaption {
    var url: String? = null
    var caption: String? = null
    // Bit 0 stands for url and bit 1 for caption; a bit still set after the loop means that
    // property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so both keys were read; {"url":"a"} instead ends at
    // 0xfffffffe, leaving caption to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return TelegramContent.AudioWithCaption(
        url = url,
        caption = caption
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef as Constructor<TelegramContent.AudioWithCaption>?
      if (localConstructor == null) {
        // Found once and cached in constructorRef; the Int parameter receives the default mask and
        // the marker argument is passed as null.
        localConstructor = TelegramContent.AudioWithCaption::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(url, caption, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TelegramContent.AudioWithCaption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
