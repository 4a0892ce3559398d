/*
 * Reads and writes SingleMessage.Inbound.Sms as a JSON object with the keys "from", "to" and
 * "content". The content value is read only as SmsContent.Text, while the two phone-number
 * adapters handle the other keys. fromJson records the keys it sees in a bit mask. It constructs
 * the message directly when all three appear, or otherwise through a reflective defaults
 * constructor cached in constructorRef. toJson writes the keys in fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_SmsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessage.Inbound.Sms>() {
  /**
   * These indexes select the branches in fromJson, so the order must match the when cases.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

  @JvmField
  public val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
      moshi.adapter<PhoneNumberDestination>(PhoneNumberDestination::class.java, emptySet(), "from")

  @JvmField
  public val senderAdapter: JsonAdapter<PhoneNumberSender> =
      moshi.adapter<PhoneNumberSender>(PhoneNumberSender::class.java, emptySet(), "to")

  /**
   * Content is bound to the Text subtype, so "content" is decoded and encoded by the adapter for
   * SmsContent.Text.
   */
  @JvmField
  public val textAdapter: JsonAdapter<SmsContent.Text> =
      moshi.adapter<SmsContent.Text>(SmsContent.Text::class.java, emptySet(), "content")

  /**
   * This is filled on the first partial read. It is volatile so other threads see the stored
   * constructor; a race only costs a second lookup.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<SingleMessage.Inbound.Sms>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Sms)"

  override fun fromJson(reader: JsonReader): SingleMessage.Inbound.Sms? {
    var from: PhoneNumberDestination? = null
    var to: PhoneNumberSender? = null
    var content: SmsContent.Text? = null
    // Bits 0, 1 and 2 track "from", "to" and "content"; any bit still set after the loop means
    // that parameter falls back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // from
          from = destinationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // to
          to = senderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // content
          content = textAdapter.fromJson(reader)
          // Clearing bit 2 tells the constructor to use the value read, even a null one, instead
          // of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "from" and "to" but no "content", the mask is 0xfffffffc. That is not
    // 0xfffffff8, so content takes its default through the reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SingleMessage.Inbound.Sms(
          from = from,
          to = to,
          content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SingleMessage.Inbound.Sms> =
          this.constructorRef ?:
          SingleMessage.Inbound.Sms::class.java.getDeclaredConstructor(PhoneNumberDestination::class.java,
          PhoneNumberSender::class.java, SmsContent.Text::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Parameter order must match the getDeclaredConstructor lookup: the three fields, then the
      // mask, then the marker.
      return localConstructor.newInstance(
          from,
          to,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SingleMessage.Inbound.Sms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has "from", "to" and "content" in that order, whatever order the input
    // used.
    writer.beginObject()
    writer.name("from")
    destinationAdapter.toJson(writer, value_.from)
    writer.name("to")
    senderAdapter.toJson(writer, value_.to)
    writer.name("content")
    textAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
