/*
 * Converts a Viber inbound message to and from a JSON object with the keys from, to and content.
 * Each value is handed to a Moshi adapter obtained once, when the adapter is built. fromJson
 * records in a bit mask which keys appeared. If any key is missing, it builds the object through a
 * cached default-argument constructor, so the absent keys take the class defaults. toJson always
 * writes the three keys in the same order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound
import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.viber.ViberContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_ViberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inbound.Viber>() {
  /**
   * selectName returns 0, 1 or 2 in this order, which picks the matching branch and mask bit.
   */
  private val options: Options = Options.of("from", "to", "content")

  private val fromAdapter: JsonAdapter<PhoneNumberDestination> =
      moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "from")

  private val toAdapter: JsonAdapter<PhoneNumberSender> = moshi.adapter(PhoneNumberSender::class.java,
      emptySet(), "to")

  private val contentAdapter: JsonAdapter<ViberContent> = moshi.adapter(ViberContent::class.java,
      emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<Inbound.Viber>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.Viber)"

  override fun fromJson(reader: JsonReader): Inbound.Viber {
    var from: PhoneNumberDestination? = null
    var to: PhoneNumberSender? = null
    var content: ViberContent? = null
    // Starts with every bit set. Reading from, to or content clears bit 0, 1 or 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = fromAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          to = toAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          content = contentAdapter.fromJson(reader)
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
    // Example: with only from and content present, the mask is -1 & ~1 & ~4 = 0xfffffffa. Bit 1
    // stays set, so to is defaulted on the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Inbound.Viber(
          from = from,
          to = to,
          content = content
      )
    }
    // The lookup asks for the three field types followed by the Int mask and the marker class, and
    // the result is cached in constructorRef for later calls.
    val localConstructor: Constructor<Inbound.Viber> = this.constructorRef ?:
        Inbound.Viber::class.java.getDeclaredConstructor(PhoneNumberDestination::class.java,
        PhoneNumberSender::class.java, ViberContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // null is passed for the marker parameter that this constructor's signature requires.
    return localConstructor.newInstance(
        from,
        to,
        content,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Inbound.Viber?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    fromAdapter.toJson(writer, value_.from)
    writer.name("to")
    toAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
