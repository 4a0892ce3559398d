/*
 * Converts SingleMessage.Inbound.Rcs to and from a JSON object with the keys "from", "to" and
 * "content". The phone-number adapters handle the first two keys and an RcsContent adapter handles
 * the third. fromJson marks each key it sees in a bit mask. It calls the constructor directly when
 * all three appear, or otherwise a reflective defaults constructor cached in constructorRef.
 * toJson writes the three keys in fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_RcsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessage.Inbound.Rcs>() {
  /**
   * The indexes that selectName returns follow this order and pick the branch in fromJson.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

  @JvmField
  public val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
      moshi.adapter<PhoneNumberDestination>(PhoneNumberDestination::class.java, emptySet(), "from")

  @JvmField
  public val senderAdapter: JsonAdapter<PhoneNumberSender> =
      moshi.adapter<PhoneNumberSender>(PhoneNumberSender::class.java, emptySet(), "to")

  @JvmField
  public val contentAdapter: JsonAdapter<RcsContent> =
      moshi.adapter<RcsContent>(RcsContent::class.java, emptySet(), "content")

  /**
   * The cached defaults constructor is volatile, so other threads see it once set; concurrent
   * first uses may each look it up.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<SingleMessage.Inbound.Rcs>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Rcs)"

  override fun fromJson(reader: JsonReader): SingleMessage.Inbound.Rcs? {
    var from: PhoneNumberDestination? = null
    var to: PhoneNumberSender? = null
    var content: RcsContent? = null
    // A bit left set after the loop means its key never appeared, and the constructor should use
    // that parameter's default.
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
          // 0xfffffffd clears bit 1, which has the value 2, whether or not the value read was
          // null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // content
          content = contentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values and leave the mask unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only "to" present, -1 and 0xfffffffd gives 0xfffffffd. That is not 0xfffffff8,
    // so "from" and "content" take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SingleMessage.Inbound.Rcs(
          from = from,
          to = to,
          content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SingleMessage.Inbound.Rcs> =
          this.constructorRef ?:
          SingleMessage.Inbound.Rcs::class.java.getDeclaredConstructor(PhoneNumberDestination::class.java,
          PhoneNumberSender::class.java, RcsContent::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The null in the last position fills the marker parameter that only the defaults
      // constructor has.
      return localConstructor.newInstance(
          from,
          to,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SingleMessage.Inbound.Rcs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as in the options list, and each value goes through its
    // field's adapter.
    writer.beginObject()
    writer.name("from")
    destinationAdapter.toJson(writer, value_.from)
    writer.name("to")
    senderAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
