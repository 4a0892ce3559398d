/*
 * Converts LiveChatInboundContent.DocumentWithCaption to and from a JSON object with url and
 * caption keys, both read and written through one string adapter. Reading clears a mask bit for
 * each key found and skips any others. When both keys appear, it calls the constructor directly.
 * Otherwise it hands the mask to a cached, reflectively found constructor that supplies defaults
 * for the missing properties. Writing emits url, then caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveChatInboundContent_DocumentWithCaptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.DocumentWithCaption>() {

  /**
   * selectName returns 0 for url and 1 for caption, which matches the when branches and mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatInboundContent.DocumentWithCaption)"

  @Volatile
  private var constructorRef: Constructor<LiveChatInboundContent.DocumentWithCaption>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LiveChatInboundContent.DocumentWithCaption {
    var mask = -1
    var url: String? = null
    var caption: String? = null
    reader.beginObject()
      loop@ while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // A JSON null still counts as present: url becomes null and bit 0 is cleared, so the
            // declared default is not used.
            url = stringAdapter.fromJson(reader)
            mask = mask and (1 shl 0).inv()
          }
          1 -> {
            caption = stringAdapter.fromJson(reader)
            mask = mask and (1 shl 1).inv()
          }
          else -> Unit
        }
      }
    reader.endObject()
    // Mask -4 means both keys were present. {"url":"a"} leaves mask -2, so bit 1 makes the
    // constructor default caption.
    val result: LiveChatInboundContent.DocumentWithCaption = if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1100.toInt()) {
      LiveChatInboundContent.DocumentWithCaption(
        url = url,
        caption = caption
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults per mask bit
      val localConstructor: Constructor<LiveChatInboundContent.DocumentWithCaption>
      = constructorRef ?: LiveChatInboundContent.DocumentWithCaption::class.java.getDeclaredConstructor(
      String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
      constructorRef = it }
      localConstructor.newInstance(
          url,
          caption,
          mask,
          null
      )
    }
    return result
  }

  /**
   * A null value throws instead of producing JSON null, so callers that may pass null need a
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.DocumentWithCaption?) {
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
