/*
 * Converts FollowUpConversation to and from a JSON object with Moshi, handing each property to a
 * nullable adapter for its type. Reading stores each recognised value in a local and clears that
 * property's bit in a mask. If every name appeared it builds the result through the primary
 * constructor; otherwise it uses Kotlin's default-argument constructor, found by reflection and
 * cached. Writing emits all eight names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.lang.reflect.Constructor

class FollowUpConversationJsonAdapter(moshi: Moshi) : JsonAdapter<FollowUpConversation>() {
  /**
   * selectName returns a name's index in this list, and the when branches 0 to 7 in fromJson
   * depend on this exact order; reordering or inserting a name without renumbering those branches
   * assigns values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "createdAt",
      "updatedAt", "agentId", "topic", "channel", "status", "customerDisplayName")

  /**
   * Shared by the four String properties; the createdAt adapter below likewise serves updatedAt.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

  private val nullableConversationChannelAdapter: JsonAdapter<ConversationChannel?> =
      moshi.adapter(ConversationChannel::class.java, emptySet(), "channel")

  private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
      moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<FollowUpConversation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FollowUpConversation)"

  override fun fromJson(reader: JsonReader): FollowUpConversation {
    var conversationId: String? = null
    var createdAt: OffsetDateTime? = null
    var updatedAt: OffsetDateTime? = null
    var agentId: String? = null
    var topic: String? = null
    var channel: ConversationChannel? = null
    var status: ConversationStatus? = null
    var customerDisplayName: String? = null
    // Starts with all 32 bits set. Bit n is cleared when option n is read, even if its JSON value
    // is null, so a set bit means that name was absent. A repeated name overwrites the local and
    // leaves its bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          updatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          agentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          topic = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          channel = nullableConversationChannelAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          status = nullableConversationStatusAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040).inv()
        }
        7 -> {
          customerDisplayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080).inv()
        }
      }
    }
    reader.endObject()
    // When all eight names were seen, exactly the low eight bits are clear, giving 0xFFFFFF00. If
    // only conversationId and status are present, bits 0 and 6 are cleared, giving 0xFFFFFFBE, and
    // the else branch runs.
    return if (mask0 == 0xffffff00.toInt()) {
      FollowUpConversation(
        conversationId = conversationId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        agentId = agentId,
        topic = topic,
        channel = channel,
        status = status,
        customerDisplayName = customerDisplayName,
      )
    } else {
      val localConstructorRef = this.constructorRef
      // Kotlin's default-argument constructor takes the eight values, then the mask, whose set
      // bits select the declared default (null) for those parameters, then a marker argument
      // passed as null.
      val constructor: Constructor<FollowUpConversation> = localConstructorRef ?:
          FollowUpConversation::class.java.getDeclaredConstructor(String::class.java,
          OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java,
          String::class.java, ConversationChannel::class.java, ConversationStatus::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      constructor.newInstance(
        conversationId,
        createdAt,
        updatedAt,
        agentId,
        topic,
        channel,
        status,
        customerDisplayName,
        mask0,
        null
      )
    }
  }

  /**
   * The value order here matches the options list, though reading accepts names in any order.
   */
  override fun toJson(writer: JsonWriter, value_: FollowUpConversation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("createdAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("agentId")
    nullableStringAdapter.toJson(writer, value_.agentId)
    writer.name("topic")
    nullableStringAdapter.toJson(writer, value_.topic)
    writer.name("channel")
    nullableConversationChannelAdapter.toJson(writer, value_.channel)
    writer.name("status")
    nullableConversationStatusAdapter.toJson(writer, value_.status)
    writer.name("customerDisplayName")
    nullableStringAdapter.toJson(writer, value_.customerDisplayName)
    writer.endObject()
  }
}
