/*
 * Converts LiveChatOutboundContent.DocumentWithCaption to and from a JSON object with the keys url
 * and caption. fromJson records which keys were seen in a bit mask and uses it to choose the plain
 * constructor or the reflected default-argument constructor. That constructor is cached after the
 * first lookup, and toJson writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatOutboundContent_DocumentWithCaptionJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatOutboundContent.DocumentWithCaption>() {
  /**
   * Indices 0 and 1 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "caption")

  /**
   * One string adapter reads and writes both url and caption.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorCache: Constructor<LiveChatOutboundContent.DocumentWithCaption>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatOutboundContent.DocumentWithCaption)"

  public override fun fromJson(reader: JsonReader): LiveChatOutboundContent.DocumentWithCaption {
    reader.beginObject()
    // Bit 1 marks url and bit 2 marks caption; each bit is cleared once its key is read.
    var mask: Int = -1
    var url: String? = null
    var caption: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than url and caption are dropped along with their values.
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
    // -4 means both low bits were cleared. If caption is absent, mask ends as -2 and the
    // default-argument path supplies caption's default.
    if (mask == -4) {
      return LiveChatOutboundContent.DocumentWithCaption(url, caption)
    } else {
      // The constructor takes the two strings, the mask of missing parameters and a marker
      // argument, which is passed as null.
      val localConstructor: Constructor<LiveChatOutboundContent.DocumentWithCaption>? =
          this.constructorCache
      val localConstructorFinal: Constructor<LiveChatOutboundContent.DocumentWithCaption> =
          if (localConstructor == null) {
            @Suppress("UNCHECKED_CAST")
            val result = LiveChatOutboundContent.DocumentWithCaption::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = result
            result
          } else {
            localConstructor
          }
      return localConstructorFinal.newInstance(url, caption, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.DocumentWithCaption?) {
    // The null check runs before beginObject, so nothing is written when it throws.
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
