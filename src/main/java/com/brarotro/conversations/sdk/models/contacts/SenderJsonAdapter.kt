/*
 * Reads and writes Sender as a JSON object with channel, number and label, using one adapter for
 * the channel and one shared string adapter for number and label. fromJson walks the keys in any
 * order, skips unknown ones and tracks present keys in a bit mask. The mask chooses between the
 * direct constructor and a reflective default-filling one cached in constructorRef, and toJson
 * writes all three keys in fixed order and rejects a null Sender.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SenderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Sender>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "number", "label")

  private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
      moshi.adapter<MessageChannel?>(MessageChannel::class.java, emptySet(), "channel")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "number")

  @Volatile
  private var constructorRef: Constructor<Sender>? = null

  /**
   * 28 is the exact length: 21 prefix characters, 6 for Sender and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Sender").append(')')
  }

  override fun fromJson(reader: JsonReader): Sender {
    var channel: MessageChannel? = null
    var number: String? = null
    var label: String? = null
    // Bits 1, 2 and 4 stand for channel, number and label; a repeated key keeps the last value
    // read.
    var mask_ = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            channel = this.nullableMessageChannelAdapter.fromJson(reader)
            mask_ = mask_ and 1.inv()
        }
        1 -> {
            number = this.nullableStringAdapter.fromJson(reader)
            mask_ = mask_ and 2.inv()
        }
        2 -> {
            label = this.nullableStringAdapter.fromJson(reader)
            mask_ = mask_ and 4.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All fields present: call the primary constructor directly
    if (mask_ == -8) {
        @Suppress("UNCHECKED_CAST")
        return Sender(
            channel = channel,
            number = number,
            label = label,
        )
    } else {
        // The lookup needs the three field types plus the int mask and the marker, matching the
        // newInstance arguments below.
        val localConstructor: Constructor<Sender> = this.constructorRef
                ?: Sender::class.java.getDeclaredConstructor(MessageChannel::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            channel,
            number,
            label,
            mask_,
            null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Sender?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    this.nullableMessageChannelAdapter.toJson(writer, value_.channel)

    writer.name("number")
    this.nullableStringAdapter.toJson(writer, value_.number)

    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value_.label)

    writer.endObject()
  }
}
