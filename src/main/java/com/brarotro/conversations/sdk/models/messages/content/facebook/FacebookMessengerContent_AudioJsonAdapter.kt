/*
 * Converts FacebookMessengerContent.Audio to and from a JSON object whose "url" and "tag" are both
 * optional and may be null. Each key that is read clears its own bit in a mask. The final mask
 * decides whether the plain constructor can be used or a reflective one must fill defaults for
 * absent keys. Writing emits both keys every time.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook

import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacebookMessengerContent_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookMessengerContent.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableMessageTagAdapter: JsonAdapter<MessageTag?> =
      moshi.adapter(MessageTag::class.java, emptySet(), "tag")

  @Volatile
  private var constructorRef: Constructor<FacebookMessengerContent.Audio>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FacebookMessengerContent.Audio)"

  override fun fromJson(reader: JsonReader): FacebookMessengerContent.Audio {
    var url: String? = null
    var tag: MessageTag? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Bit 0 marks url as supplied. With tag also read, -1 becomes 0xfffffffe and then
          // 0xfffffffc. A JSON null still counts as supplied.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          tag = nullableMessageTagAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys were present. Any other value, such as 0xfffffffe when only url came, sends
    // construction through the defaults path below.
    if (mask == 0xfffffffc.toInt()) {
      return FacebookMessengerContent.Audio(
        url = url,
        tag = tag
      )
    } else {
      val localConstructor = this.constructorRef
          ?: FacebookMessengerContent.Audio::class.java.getDeclaredConstructor(
            String::class.java, MessageTag::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // No null checks are needed here, because both values may be null. A bit still set makes the
      // constructor use the declared default for that key, not the null held in the local
      // variable.
      return localConstructor.newInstance(
          url,
          tag,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookMessengerContent.Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("tag")
    nullableMessageTagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
