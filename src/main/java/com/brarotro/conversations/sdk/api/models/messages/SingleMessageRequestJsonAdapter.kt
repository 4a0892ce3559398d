/*
 * Reads and writes SingleMessageRequest as a JSON object with Moshi. fromJson accepts the four
 * keys in any order, collects them into local nullables and skips unknown keys. It builds the
 * request only after endObject and throws if any field is null or absent. toJson writes from, to,
 * singleSendMessage and channel in that fixed order, and each value goes through an adapter
 * obtained once from Moshi at construction.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessageData
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SingleMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleMessageRequest>() {
  /**
   * The positions map to the when branches: from 0, to 1, singleSendMessage 2, channel 3; unlisted
   * names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "singleSendMessage",
      "channel")

  /**
   * This one String adapter serves both from and to, so giving either field a different type needs
   * its own adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  private val singleSendMessageAdapter: JsonAdapter<SingleMessageData> =
      moshi.adapter(SingleMessageData::class.java, emptySet(), "singleSendMessage")

  private val channelAdapter: JsonAdapter<MessageChannel> = moshi.adapter(MessageChannel::class.java,
      emptySet(), "channel")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SingleMessageRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SingleMessageRequest {
    reader.beginObject()
    var from: String? = null
    var to: String? = null
    var singleSendMessage: SingleMessageData? = null
    var channel: MessageChannel? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch only reassigns its local.
      when (reader.selectName(options)) {
        0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        2 -> singleSendMessage = singleSendMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("singleSendMessage", "singleSendMessage", reader)
        3 -> channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with from, to and channel but no singleSendMessage reaches this point and
    // throws missingProperty for singleSendMessage.
    return SingleMessageRequest(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        singleSendMessage = singleSendMessage ?: throw Util.missingProperty("singleSendMessage",
            "singleSendMessage", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SingleMessageRequest?) {
    // Null cannot be written directly; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("to")
    stringAdapter.toJson(writer, value_.to)
    writer.name("singleSendMessage")
    singleSendMessageAdapter.toJson(writer, value_.singleSendMessage)
    writer.name("channel")
    channelAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }
}
