/*
 * Converts LiveChatButtonPayload to and from a JSON object with title, type and payload keys,
 * passing each value to an adapter obtained from the Moshi instance. While reading, it records in
 * a bit mask which keys appeared. When all three appear, it builds the object through the plain
 * constructor. Otherwise it uses a default-filling constructor, found by reflection once and
 * cached for later calls. Writing always emits the three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LiveChatButtonPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveChatButtonPayload>() {

  /**
   * The key order here fixes the index that selectName returns (0 title, 1 type, 2 payload), and
   * the when branches and mask bits below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type",
      "payload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableLiveChatButtonPayloadTypeAdapter: JsonAdapter<LiveChatButtonPayloadType?>
      = moshi.adapter<LiveChatButtonPayloadType?>(LiveChatButtonPayloadType::class.java, emptySet(),
      "type")

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatButtonPayload)"

  @Volatile
  private var constructorRef: Constructor<LiveChatButtonPayload>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LiveChatButtonPayload {
    // Starts with every bit set, and bit n is cleared once the nth key is read, even when its
    // value is JSON null.
    var mask = -1
    var title: String? = null
    var type: LiveChatButtonPayloadType? = null
    var payload: String? = null
    reader.beginObject()
      loop@ while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask = mask and (1 shl 0).inv()
          }
          1 -> {
            type = nullableLiveChatButtonPayloadTypeAdapter.fromJson(reader)
            mask = mask and (1 shl 1).inv()
          }
          2 -> {
            payload = nullableStringAdapter.fromJson(reader)
            mask = mask and (1 shl 2).inv()
          }
          else -> Unit
        }
      }
    reader.endObject()
    // Example: {"title":"Hi"} leaves mask -2 with bits 1 and 2 still set, so type and payload take
    // their declared defaults. Only when all three keys appear does mask equal -8 and take this
    // direct path.
    val result: LiveChatButtonPayload = if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1000.toInt()) {
      LiveChatButtonPayload(
        title = title,
        type = type,
        payload = payload
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults per mask bit
      val localConstructor: Constructor<LiveChatButtonPayload>
      = constructorRef ?: LiveChatButtonPayload::class.java.getDeclaredConstructor(
      String::class.java, LiveChatButtonPayloadType::class.java, String::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }
      localConstructor.newInstance(
          title,
          type,
          payload,
          mask,
          null
      )
    }
    return result
  }

  /**
   * A null value throws. Otherwise every key is written, and a null property goes through its
   * delegate adapter rather than being left out here.
   */
  override fun toJson(writer: JsonWriter, value_: LiveChatButtonPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableLiveChatButtonPayloadTypeAdapter.toJson(writer, value_.type)
    writer.name("payload")
    nullableStringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
