/*
 * Converts LiveChatInboundContent.Audio to and from a JSON object with a single url key. Reading
 * skips every other key and clears bit 0 of a mask once url is seen. A present url leads to a
 * direct constructor call. A missing url goes through a constructor that fills in the declared
 * default; it is found by reflection once and cached in constructorRef. Writing always emits the
 * url key.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveChatInboundContent_AudioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.Audio>() {

  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatInboundContent.Audio)"

  @Volatile
  private var constructorRef: Constructor<LiveChatInboundContent.Audio>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LiveChatInboundContent.Audio {
    var mask = -1
    var url: String? = null
    reader.beginObject()
      loop@ while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown keys are consumed together with their values, so the loop can move on to the
            // next name.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            url = stringAdapter.fromJson(reader)
            mask = mask and (1 shl 0).inv()
          }
          else -> Unit
        }
      }
    reader.endObject()
    // Mask -2 means url was read, even if it was JSON null. An empty object keeps mask -1, so bit
    // 0 tells the default-filling constructor to supply url's default.
    val result: LiveChatInboundContent.Audio = if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()) {
      LiveChatInboundContent.Audio(
        url = url
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults per mask bit
      val localConstructor: Constructor<LiveChatInboundContent.Audio>
      = constructorRef ?: LiveChatInboundContent.Audio::class.java.getDeclaredConstructor(
      String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef =
      it }
      localConstructor.newInstance(
          url,
          mask,
          null
      )
    }
    return result
  }

  /**
   * A null value throws instead of writing JSON null; wrapping with nullSafe is the way to accept
   * nulls.
   */
  override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
