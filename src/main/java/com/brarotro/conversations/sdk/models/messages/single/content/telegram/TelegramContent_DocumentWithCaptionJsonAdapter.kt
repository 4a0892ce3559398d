/*
 * Maps TelegramContent.DocumentWithCaption to and from a JSON object whose "url" and "caption"
 * strings are both optional, using one Moshi String adapter for both. While reading, each
 * recognised key clears its bit in mask0. After the object closes, that mask decides between the
 * ordinary constructor and a cached defaults constructor reached by reflection. Writing emits both
 * keys in url, caption order, even when a value is null.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TelegramContent_DocumentWithCaptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TelegramContent.DocumentWithCaption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<TelegramContent.DocumentWithCaption>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TelegramContent.DocumentWithCaption").append(')') }

  override fun fromJson(reader: JsonReader): TelegramContent.DocumentWithCaption {
    var url: String? = null
    var caption: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for url, 1 for caption and -1 for any other name, whose name and value
      // are then skipped.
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
    // Only when both keys were read does mask0 equal 0xfffffffc; e.g. {} keeps it at -1, so both
    // properties use their defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      return TelegramContent.DocumentWithCaption(
        url = url,
        caption = caption
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef as Constructor<TelegramContent.DocumentWithCaption>?
      if (localConstructor == null) {
        // A missing key forces the defaults constructor, whose Int parameter receives mask0 to
        // mark which arguments to ignore.
        localConstructor = TelegramContent.DocumentWithCaption::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(url, caption, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TelegramContent.DocumentWithCaption?) {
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
