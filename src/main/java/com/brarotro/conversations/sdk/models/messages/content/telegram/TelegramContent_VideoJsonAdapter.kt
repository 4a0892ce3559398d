/*
 * Maps TelegramContent.Video to and from a JSON object with "url" and "caption" keys, and one
 * String adapter serves both values. Reading clears bit 0 of the mask when url is read and bit 1
 * when caption is read. When both keys appear, the mask ends at -4 and the constructor is called
 * directly. Otherwise the mask is handed to a cached reflective constructor, which fills in
 * defaults for the properties whose bits are still set. Writing emits url first and then caption.
 */
package com.brarotro.conversations.sdk.models.messages.content.telegram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TelegramContent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<TelegramContent.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<TelegramContent.Video>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"TelegramContent.Video"})"

  public override fun fromJson(reader: JsonReader): TelegramContent.Video {
    reader.beginObject()
    var url: String? = null
    var caption: String? = null
    // Each property read clears its bit; unset bits tell the default constructor what to fill in.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Example: reading only url gives -1 and ~1 = -2, and then reading caption gives -2 and
          // ~2 = -4. A repeated key overwrites the earlier value and leaves the mask unchanged.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unrecognised keys and their values are discarded, so they never reach the mask.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits are cleared, so every property came from the JSON and no defaults are
    // needed.
    if (mask0 == -4) {
      return TelegramContent.Video(
        url = url,
        caption = caption
      )
    }
    // Reached with a mask of -1, -2 or -3. For example, -3 means only caption was read, so bit 0
    // is still set and url takes its declared default.
    val localConstructor: Constructor<TelegramContent.Video> = this.constructorRef
        ?: TelegramContent.Video::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(url, caption, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TelegramContent.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
