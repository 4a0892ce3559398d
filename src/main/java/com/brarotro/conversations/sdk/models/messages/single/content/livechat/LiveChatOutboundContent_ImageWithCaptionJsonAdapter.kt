/*
 * Converts LiveChatOutboundContent.ImageWithCaption to and from a JSON object with the keys url
 * and caption, in the same way the DocumentWithCaption adapter does. fromJson tracks the keys it
 * finds in a bit mask. A full mask calls the normal constructor, and any gap routes through a
 * reflected default-argument constructor cached in constructorCache. toJson writes url, then
 * caption.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatOutboundContent_ImageWithCaptionJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatOutboundContent.ImageWithCaption>() {
  /**
   * The position of each name is the index selectName returns and the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  /**
   * Used for both url and caption.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorCache: Constructor<LiveChatOutboundContent.ImageWithCaption>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatOutboundContent.ImageWithCaption)"

  public override fun fromJson(reader: JsonReader): LiveChatOutboundContent.ImageWithCaption {
    reader.beginObject()
    // Bits 1 and 2 track url and caption; -1 means neither has been read yet.
    var mask: Int = -1
    var url: String? = null
    var caption: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys and their values are consumed so reading can continue.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 is the mask once both bits are cleared. An empty object leaves it at -1, so both fields
    // take their declared defaults.
    if (mask == -4) {
      return LiveChatOutboundContent.ImageWithCaption(url, caption)
    } else {
      val localConstructor: Constructor<LiveChatOutboundContent.ImageWithCaption>? =
          this.constructorCache
      val localConstructorFinal: Constructor<LiveChatOutboundContent.ImageWithCaption> =
          if (localConstructor == null) {
            // The parameter types must match the data class's default-argument constructor
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val result = LiveChatOutboundContent.ImageWithCaption::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = result
            result
          } else {
            localConstructor
          }
      return localConstructorFinal.newInstance(url, caption, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.ImageWithCaption?) {
    // Null values are rejected; wrapping with nullSafe() is needed to write a JSON null.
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
