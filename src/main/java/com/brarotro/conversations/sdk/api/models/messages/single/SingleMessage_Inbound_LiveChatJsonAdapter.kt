/*
 * Maps SingleMessage.Inbound.LiveChat to and from a JSON object with the keys "from", "to" and
 * "content", using nested adapters for LiveChatRegistration, LiveChatApplication and
 * LiveChatInboundContent. fromJson records each key it meets in a bit mask and then chooses
 * between the direct constructor and a defaults constructor found through reflection and kept in
 * constructorRef. toJson writes the same three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatInboundContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_LiveChatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessage.Inbound.LiveChat>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 matched in fromJson.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

  @JvmField
  public val registrationAdapter: JsonAdapter<LiveChatRegistration> =
      moshi.adapter<LiveChatRegistration>(LiveChatRegistration::class.java, emptySet(), "from")

  @JvmField
  public val applicationAdapter: JsonAdapter<LiveChatApplication> =
      moshi.adapter<LiveChatApplication>(LiveChatApplication::class.java, emptySet(), "to")

  @JvmField
  public val contentAdapter: JsonAdapter<LiveChatInboundContent> =
      moshi.adapter<LiveChatInboundContent>(LiveChatInboundContent::class.java, emptySet(),
      "content")

  /**
   * This is set the first time a read lacks at least one key. It is volatile, so a race between
   * threads only repeats the lookup.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<SingleMessage.Inbound.LiveChat>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.LiveChat)"

  override fun fromJson(reader: JsonReader): SingleMessage.Inbound.LiveChat? {
    var from: LiveChatRegistration? = null
    var to: LiveChatApplication? = null
    var content: LiveChatInboundContent? = null
    // Each key found clears its own bit: "from" clears bit 0, "to" clears bit 1 and "content"
    // clears bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // from
          from = registrationAdapter.fromJson(reader)
          // If "from" appears twice, the second value wins; the bit is already cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // to
          to = applicationAdapter.fromJson(reader)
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
          // skipValue consumes a whole nested object or array, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} leaves the mask at -1. It does not match 0xfffffff8, so all
    // three arguments take their defaults through the reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SingleMessage.Inbound.LiveChat(
          from = from,
          to = to,
          content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SingleMessage.Inbound.LiveChat> =
          this.constructorRef ?:
          SingleMessage.Inbound.LiveChat::class.java.getDeclaredConstructor(LiveChatRegistration::class.java,
          LiveChatApplication::class.java, LiveChatInboundContent::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask passed here lets the constructor tell a missing key, which gets its default, from
      // one that was read.
      return localConstructor.newInstance(
          from,
          to,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SingleMessage.Inbound.LiveChat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The three keys are always written, in the order "from", "to", "content".
    writer.beginObject()
    writer.name("from")
    registrationAdapter.toJson(writer, value_.from)
    writer.name("to")
    applicationAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
