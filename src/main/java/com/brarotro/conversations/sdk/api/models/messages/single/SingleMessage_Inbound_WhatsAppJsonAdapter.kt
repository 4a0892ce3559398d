/*
 * Turns a WhatsApp inbound message into a JSON object with the keys from, to and content, and
 * reads one back. Nested values go through Moshi adapters that are resolved once, when the adapter
 * is built. While reading, a bit mask records which keys were present. If all three were present,
 * the class is built directly. Otherwise a default-argument constructor, found once by reflection
 * and then cached, fills in the missing ones.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound
import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_WhatsAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inbound.WhatsApp>() {
  /**
   * The position of each name here is the index selectName returns, and it must match the branch
   * and mask bit below.
   */
  private val options: Options = Options.of("from", "to", "content")

  private val fromAdapter: JsonAdapter<PhoneNumberDestination> =
      moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "from")

  private val toAdapter: JsonAdapter<PhoneNumberSender> = moshi.adapter(PhoneNumberSender::class.java,
      emptySet(), "to")

  private val contentAdapter: JsonAdapter<WhatsAppContent> = moshi.adapter(WhatsAppContent::class.java,
      emptySet(), "content")

  /**
   * Written on the first call that needs defaults. Two first calls at once may both do the lookup,
   * with the same result.
   */
  @Volatile
  private var constructorRef: Constructor<Inbound.WhatsApp>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.WhatsApp)"

  override fun fromJson(reader: JsonReader): Inbound.WhatsApp {
    var from: PhoneNumberDestination? = null
    var to: PhoneNumberSender? = null
    var content: WhatsAppContent? = null
    // Starting at -1 sets all bits. Each key read clears its own bit, so only the bits for missing
    // keys stay set.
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
    // Example: with only to and content present, the mask is -1 & ~2 & ~4 = 0xfffffff9. Bit 0
    // stays set, so from takes its default through the reflective call.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Inbound.WhatsApp(
          from = from,
          to = to,
          content = content
      )
    }
    val localConstructor: Constructor<Inbound.WhatsApp> = this.constructorRef ?:
        Inbound.WhatsApp::class.java.getDeclaredConstructor(PhoneNumberDestination::class.java,
        PhoneNumberSender::class.java, WhatsAppContent::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        from,
        to,
        content,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Inbound.WhatsApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field value is passed on to that field's adapter. Whether it shows up as JSON null
    // depends on the writer's serializeNulls setting.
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
