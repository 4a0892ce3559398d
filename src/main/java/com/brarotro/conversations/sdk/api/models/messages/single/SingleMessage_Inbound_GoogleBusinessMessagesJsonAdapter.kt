/*
 * Converts SingleMessage.Inbound.GoogleBusinessMessages to and from a JSON object with the keys
 * "from", "to" and "content", passing each value to a nested adapter that Moshi supplies at
 * construction. While reading, fromJson tracks which keys appeared in a bit mask. When all three
 * keys appear, it calls the constructor directly. Otherwise it calls the defaults constructor
 * through reflection and caches that constructor in constructorRef for later calls. Writing emits
 * the three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.api.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleMessage_Inbound_GoogleBusinessMessagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleMessage.Inbound.GoogleBusinessMessages>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches 0, 1 and
   * 2 in fromJson depend on this order.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

  @JvmField
  public val conversationAdapter: JsonAdapter<GoogleConversation> = moshi.adapter<GoogleConversation>(GoogleConversation::class.java,
      emptySet(), "from")

  @JvmField
  public val agentAdapter: JsonAdapter<GoogleAgent> = moshi.adapter<GoogleAgent>(GoogleAgent::class.java,
      emptySet(), "to")

  @JvmField
  public val contentAdapter: JsonAdapter<GoogleContent> = moshi.adapter<GoogleContent>(GoogleContent::class.java,
      emptySet(), "content")

  /**
   * This caches the reflective constructor. It is volatile so that a value stored by one thread is
   * visible to the others. If two threads race, the lookup only runs more than once.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<SingleMessage.Inbound.GoogleBusinessMessages>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Inbound.GoogleBusinessMessages)"

  override fun fromJson(reader: JsonReader): SingleMessage.Inbound.GoogleBusinessMessages? {
    var from: GoogleConversation? = null
    var to: GoogleAgent? = null
    var content: GoogleContent? = null
    // The mask starts with every bit set. Bits 0, 1 and 2 are cleared when "from", "to" and
    // "content" are read, so a bit still set means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // from
          from = conversationAdapter.fromJson(reader)
          // The bit is cleared whenever the key appears, even if the adapter returns null. If a
          // key repeats, the later value replaces the earlier one.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // to
          to = agentAdapter.fromJson(reader)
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "from" and "content" are present, -1 and 0xfffffffe and 0xfffffffb gives
    // 0xfffffffa. That is not 0xfffffff8, so the reflective branch runs, and the set bit 1 marks
    // "to" for its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SingleMessage.Inbound.GoogleBusinessMessages(
          from = from,
          to = to,
          content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SingleMessage.Inbound.GoogleBusinessMessages> =
          this.constructorRef ?:
          SingleMessage.Inbound.GoogleBusinessMessages::class.java.getDeclaredConstructor(GoogleConversation::class.java,
          GoogleAgent::class.java, GoogleContent::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Storing the constructor means later calls without "to", "from" or "content" skip
          // getDeclaredConstructor.
          this.constructorRef = it
        }
      // The mask tells the defaults constructor which arguments to replace with their defaults.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          from,
          to,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SingleMessage.Inbound.GoogleBusinessMessages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed no matter what order the keys were read in. Values go through the
    // same adapters that fromJson uses.
    writer.beginObject()
    writer.name("from")
    conversationAdapter.toJson(writer, value_.from)
    writer.name("to")
    agentAdapter.toJson(writer, value_.to)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
