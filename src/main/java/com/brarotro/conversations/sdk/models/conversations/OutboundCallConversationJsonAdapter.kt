/*
 * Converts OutboundCallConversation to and from a JSON object with four nullable string keys, all
 * handled by one shared nullable String adapter. fromJson records which keys appeared in a bit
 * mask. When all four appear, it calls the primary constructor. Otherwise it passes the mask to
 * the Kotlin defaults constructor, which is found by reflection once and then cached.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutboundCallConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutboundCallConversation>() {
  /**
   * The position of each name here is what selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "from",
      "to",
      "conversationId",
      "agentId"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  /**
   * Looked up lazily on the first partial object; concurrent first calls may each resolve it, and
   * the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<OutboundCallConversation>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OutboundCallConversation").append(')')
  }

  override fun fromJson(reader: JsonReader): OutboundCallConversation {
    var from: String? = null
    var to: String? = null
    var conversationId: String? = null
    var agentId: String? = null
    // All bits start set, and bit n is cleared when key n is read, even if its value is JSON null;
    // a repeated key only overwrites the value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          to = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          agentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with reflection defaults are present.
      return OutboundCallConversation(
          from = from,
          to = to,
          conversationId = conversationId,
          agentId = agentId
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<OutboundCallConversation> = constructorRef ?:
        OutboundCallConversation::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Set bits tell the defaults constructor which parameters to default. If only from and to were
    // read, mask0 is 0xfffffffc, so conversationId and agentId take their declared defaults. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        from,
        to,
        conversationId,
        agentId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: OutboundCallConversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in options order, and null fields are handed to the nullable adapter.
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value_.to)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("agentId")
    nullableStringAdapter.toJson(writer, value_.agentId)
    writer.endObject()
  }
}
