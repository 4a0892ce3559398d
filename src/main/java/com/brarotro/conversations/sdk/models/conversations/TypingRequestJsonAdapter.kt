/*
 * Converts TypingRequest to and from a JSON object with the keys channel, from, to and type,
 * handing each value to a Moshi adapter that is fetched once when the adapter is built. Reading
 * records which keys appeared in a bit mask. That mask decides between the plain constructor and a
 * reflective defaults constructor, which is cached across calls. Writing always emits all four
 * keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TypingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TypingRequest>() {
  /**
   * The position of each key in this list is the index selectName returns, and the when branches
   * in fromJson depend on it, so reordering the keys means reordering those branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("channel", "from", "to", "type")

  private val nullableConversationChannelAdapter: JsonAdapter<ConversationChannel?> =
      moshi.adapter(ConversationChannel::class.java, emptySet(), "channel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  private val nullableTypingTypeAdapter: JsonAdapter<TypingType?> =
      moshi.adapter(TypingType::class.java, emptySet(), "type")

  /**
   * Looked up lazily on the first read that lacks a key. It is volatile so other threads see the
   * cached value; if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<TypingRequest>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("TypingRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TypingRequest {
    var channel: ConversationChannel? = null
    var from: String? = null
    var to: String? = null
    var type: TypingType? = null
    // Starts with every bit set. Each key read clears its own bit (channel 1, from 2, to 4, type
    // 8), even when its JSON value is null, so an explicit null still overrides a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown names and their values are consumed and dropped, so extra keys never cause a
          // failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          channel = this.nullableConversationChannelAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          from = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          to = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          type = this.nullableTypingTypeAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // This is -1 with the low four bits cleared, meaning all keys were seen. Example: a body with
    // only channel and type gives 0xfffffff6, so the else branch runs and the remaining bits 2 and
    // 4 make from and to take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TypingRequest(
          channel = channel,
          from = from,
          to = to,
          type = type
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TypingRequest> = this.constructorRef ?:
          TypingRequest::class.java.getDeclaredConstructor(ConversationChannel::class.java,
              String::class.java, String::class.java, TypingType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills its marker parameter.
      return localConstructor.newInstance(channel, from, to, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TypingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties reach the writer as JSON null; whether their keys appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("channel")
    this.nullableConversationChannelAdapter.toJson(writer, value_.channel)
    writer.name("from")
    this.nullableStringAdapter.toJson(writer, value_.from)
    writer.name("to")
    this.nullableStringAdapter.toJson(writer, value_.to)
    writer.name("type")
    this.nullableTypingTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
