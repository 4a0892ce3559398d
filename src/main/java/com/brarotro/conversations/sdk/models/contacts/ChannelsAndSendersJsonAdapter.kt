/*
 * Reads and writes ChannelsAndSenders as a JSON object with the keys destinations and senders, and
 * hands each list to a Moshi adapter built for its element type. While reading, fromJson records
 * in a bit mask which keys it has seen. It then calls either the plain constructor or a reflective
 * one that fills the missing fields from their defaults. The reflective constructor is looked up
 * on first use and cached in a volatile field.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChannelsAndSendersJsonAdapter(
    moshi: Moshi,
  ) : JsonAdapter<ChannelsAndSenders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("destinations", "senders")

  private val nullableListOfAvailableChannelAdapter:
      JsonAdapter<List<AvailableChannel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableChannel::class.java), emptySet(), "destinations")

  private val nullableListOfSenderAdapter: JsonAdapter<List<Sender>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sender::class.java), emptySet(),
      "senders")

  @Volatile
  private var constructorRef: Constructor<ChannelsAndSenders>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChannelsAndSenders").append(')') }

  override fun fromJson(reader: JsonReader): ChannelsAndSenders {
    var destinations: List<AvailableChannel>? = null
    var senders: List<Sender>? = null
    // All bits start set. Reading destinations clears bit 0 and reading senders clears bit 1, even
    // when the value is JSON null. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          destinations = nullableListOfAvailableChannelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          senders = nullableListOfSenderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen, the two low bits are cleared, which gives 0xfffffffc, so no
    // default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChannelsAndSenders(
        destinations = destinations,
        senders = senders
      )
    }
    // The Kotlin constructor overload takes the mask, and each set bit means the field takes its
    // declared default. For example, if only senders is present the mask is 0xfffffffd, so
    // destinations falls back to null.
    val localConstructor: Constructor<ChannelsAndSenders> = this.constructorRef ?:
        ChannelsAndSenders::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
      destinations,
      senders,
      mask0,
      null
    )
  }

  /**
   * Null input is rejected, so callers must wrap the adapter with nullSafe() to write null. Both
   * names are always written, and the list adapters and the writer decide how null values come
   * out.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelsAndSenders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destinations")
    nullableListOfAvailableChannelAdapter.toJson(writer, value_.destinations)
    writer.name("senders")
    nullableListOfSenderAdapter.toJson(writer, value_.senders)
    writer.endObject()
  }
}
