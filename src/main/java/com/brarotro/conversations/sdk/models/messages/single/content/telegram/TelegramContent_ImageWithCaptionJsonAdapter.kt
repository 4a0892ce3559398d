/*
 * Turns a JSON object into TelegramContent.ImageWithCaption and back, via Moshi, accepting "url"
 * and "caption" as optional strings and skipping other keys. fromJson keeps a bit per key in
 * mask0. Once the object ends, it builds the value with the plain constructor when both keys came
 * in, or with a reflectively cached defaults constructor otherwise. toJson writes url then
 * caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TelegramContent_ImageWithCaptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TelegramContent.ImageWithCaption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<TelegramContent.ImageWithCaption>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TelegramContent.ImageWithCaption").append(')') }

  override fun fromJson(reader: JsonReader): TelegramContent.ImageWithCaption {
    var url: String? = null
    var caption: String? = null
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
    // Example: {"caption":"c"} clears only bit 1, leaving 0xfffffffd, so the defaults constructor
    // gives url its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return TelegramContent.ImageWithCaption(
        url = url,
        caption = caption
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef as Constructor<TelegramContent.ImageWithCaption>?
      if (localConstructor == null) {
        localConstructor = TelegramContent.ImageWithCaption::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(url, caption, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TelegramContent.ImageWithCaption?) {
    // A null value throws instead of being written; the message points callers to nullSafe().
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
