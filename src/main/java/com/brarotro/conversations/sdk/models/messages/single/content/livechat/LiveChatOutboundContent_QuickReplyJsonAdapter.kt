/*
 * Converts LiveChatOutboundContent.QuickReply to and from a JSON object with the keys
 * suggestedReplies, source and reply. source holds a nested LiveChatOutboundContent, so reading
 * and writing it passes through whatever adapter the Moshi instance gives for that type. fromJson
 * marks the keys it sees in a mask and picks the plain or the default-argument constructor from
 * it. The reflected default-argument constructor is cached, and toJson writes the three keys in
 * order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveChatOutboundContent_QuickReplyJsonAdapter(moshi: Moshi) : JsonAdapter<LiveChatOutboundContent.QuickReply>() {
  /**
   * The when branches in fromJson depend on this order: 0 suggestedReplies, 1 source, 2 reply.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestedReplies", "source",
      "reply")

  /**
   * Built from a parameterized List<String> type, so Moshi supplies a list adapter with string
   * elements rather than a raw list adapter.
   */
  private val suggestedRepliesAdapter: JsonAdapter<List<String>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "suggestedReplies")

  /**
   * Resolved through the Moshi instance for the parent content type, which lets a quick reply
   * carry another content value in source.
   */
  private val sourceAdapter: JsonAdapter<LiveChatOutboundContent> = moshi.adapter(LiveChatOutboundContent::class.java, emptySet(), "source")

  private val replyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reply")

  @Volatile
  private var constructorCache: Constructor<LiveChatOutboundContent.QuickReply>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveChatOutboundContent.QuickReply)"

  public override fun fromJson(reader: JsonReader): LiveChatOutboundContent.QuickReply {
    reader.beginObject()
    // Bits 1, 2 and 4 track suggestedReplies, source and reply; each is cleared when the key is
    // read.
    var mask: Int = -1
    var suggestedReplies: List<String>? = null
    var source: LiveChatOutboundContent? = null
    var reply: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their full value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          suggestedReplies = suggestedRepliesAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // This call reads the entire nested value before the loop moves to the next key.
          source = sourceAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          reply = replyAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 means all three keys were read. Example: with only suggestedReplies and reply present,
    // mask is -3, bit 2 stays set and source gets its default.
    if (mask == -8) {
      return LiveChatOutboundContent.QuickReply(suggestedReplies, source, reply)
    } else {
      val localConstructor: Constructor<LiveChatOutboundContent.QuickReply>? =
          this.constructorCache
      val localConstructorFinal: Constructor<LiveChatOutboundContent.QuickReply> =
          if (localConstructor == null) {
            // The reflected signature lists the three field types, then the int mask and the
            // marker type, in constructor order.
            @Suppress("UNCHECKED_CAST")
            val result = LiveChatOutboundContent.QuickReply::class.java.getDeclaredConstructor(
              List::class.java,
              LiveChatOutboundContent::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = result
            result
          } else {
            localConstructor
          }
      return localConstructorFinal.newInstance(suggestedReplies, source, reply, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveChatOutboundContent.QuickReply?) {
    // Throws before writing anything when given null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestedReplies")
    suggestedRepliesAdapter.toJson(writer, value_.suggestedReplies)
    writer.name("source")
    // The nested content is written by the same adapter that reads it in fromJson.
    sourceAdapter.toJson(writer, value_.source)
    writer.name("reply")
    replyAdapter.toJson(writer, value_.reply)
    writer.endObject()
  }
}
