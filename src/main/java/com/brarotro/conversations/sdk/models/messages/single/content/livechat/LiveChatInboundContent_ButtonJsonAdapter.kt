/*
 * Converts LiveChatInboundContent.Button to and from a JSON object with text, payload and
 * payloadType keys. The two string keys share one string adapter, and payloadType uses a
 * LiveChatButtonPayloadType adapter from Moshi. Reading clears a mask bit for each key it sees and
 * skips unknown keys. With all three keys present it calls the constructor directly. Otherwise it
 * passes the mask to a reflectively found constructor, cached in constructorRef, which supplies
 * defaults for the missing properties. Writing emits the three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveChatInboundContent_ButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.Button>() {

  /**
   * The index order (0 text, 1 payload, 2 payloadType) must match the when branches and the mask
   * bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "payload", "payloadType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  private val payloadTypeAdapter: JsonAdapter<LiveChatButtonPayloadType?>
      = moshi.adapter<LiveChatButtonPayloadType?>(LiveChatButtonPayloadType::class.java, emptySet(),
      "payloadType")

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatInboundContent.Button)"

  @Volatile
  private var constructorRef: Constructor<LiveChatInboundContent.Button>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LiveChatInboundContent.Button {
    var mask = -1
    var text: String? = null
    var payload: String? = null
    var payloadType: LiveChatButtonPayloadType? = null
    reader.beginObject()
      loop@ while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            text = stringAdapter.fromJson(reader)
            mask = mask and (1 shl 0).inv()
          }
          1 -> {
            payload = stringAdapter.fromJson(reader)
            mask = mask and (1 shl 1).inv()
          }
          2 -> {
            payloadType = payloadTypeAdapter.fromJson(reader)
            mask = mask and (1 shl 2).inv()
          }
          else -> Unit
        }
      }
    reader.endObject()
    // Example: {"text":"Buy","payloadType":"URL"} clears bits 0 and 2 and leaves mask -6, so only
    // payload is defaulted. All three keys give -8 and the direct path.
    val result: LiveChatInboundContent.Button = if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1000.toInt()) {
      LiveChatInboundContent.Button(
        text = text,
        payload = payload,
        payloadType = payloadType
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults per mask bit
      val localConstructor: Constructor<LiveChatInboundContent.Button>
      = constructorRef ?: LiveChatInboundContent.Button::class.java.getDeclaredConstructor(
      String::class.java, String::class.java, LiveChatButtonPayloadType::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }
      localConstructor.newInstance(
          text,
          payload,
          payloadType,
          mask,
          null
      )
    }
    return result
  }

  /**
   * A null value throws. Null properties are still handed to their adapters under their key names.
   */
  override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.Button?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("payloadType")
    payloadTypeAdapter.toJson(writer, value_.payloadType)
    writer.endObject()
  }
}
