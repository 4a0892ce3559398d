/*
 * Converts LiveChatInboundContent.ImageWithCaption to and from a JSON object with url and caption
 * keys, using one string adapter for both. Reading skips unknown keys and tracks which known keys
 * appeared as cleared bits in a mask. Both present leads to a direct constructor call. Any missing
 * key sends the mask to a default-filling constructor, which is looked up by reflection on first
 * need and cached. Writing emits url, then caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveChatInboundContent_ImageWithCaptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.ImageWithCaption>() {

  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatInboundContent.ImageWithCaption)"

  @Volatile
  private var constructorRef: Constructor<LiveChatInboundContent.ImageWithCaption>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LiveChatInboundContent.ImageWithCaption {
    // All bits start set, and each known key clears its own bit once read, whether its value is a
    // string or JSON null.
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
    // Example: {"caption":"x"} clears only bit 1 and leaves mask -3, so url receives its declared
    // default. Both keys give mask -4 and the direct path.
    val result: LiveChatInboundContent.ImageWithCaption = if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1100.toInt()) {
      LiveChatInboundContent.ImageWithCaption(
        url = url,
        caption = caption
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults per mask bit
      val localConstructor: Constructor<LiveChatInboundContent.ImageWithCaption>
      = constructorRef ?: LiveChatInboundContent.ImageWithCaption::class.java.getDeclaredConstructor(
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
   * A null value throws. Both keys are always written, and null properties are passed on to the
   * string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.ImageWithCaption?) {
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
