/*
 * Converts UpdateConversationData to and from a JSON object with six optional keys named after its
 * properties. One String adapter serves topic, summary, queueId and agentId. fromJson records each
 * key it reads in a bit mask. It then calls the constructor directly when all six keys were seen,
 * or otherwise passes the mask to the defaults constructor so that absent properties take their
 * declared defaults. toJson writes all six keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateConversationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateConversationData>() {
  /**
   * The position of each key in this list is the value selectName returns, and it must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "priority", "topic",
      "summary", "queueId", "agentId")

  private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
      moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

  private val nullablePriorityAdapter: JsonAdapter<Priority?> =
      moshi.adapter(Priority::class.java, emptySet(), "priority")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topic")

  /**
   * Found on the first read that lacks a key and reused afterwards. Volatile publishes it to other
   * threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateConversationData>? = null

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("UpdateConversationData").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateConversationData {
    var status: ConversationStatus? = null
    var priority: Priority? = null
    var topic: String? = null
    var summary: String? = null
    var queueId: String? = null
    var agentId: String? = null
    // Bits 0x1 through 0x20 map to status, priority, topic, summary, queueId and agentId. Reading
    // a key clears its bit even when the value is JSON null.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableConversationStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          priority = nullablePriorityAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          topic = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          queueId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          agentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was present. Example: a
    // body with only topic leaves 0xfffffffb, so the reflective path runs. Because every declared
    // default is null, both paths produce the same property values.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateConversationData(
          status = status,
          priority = priority,
          topic = topic,
          summary = summary,
          queueId = queueId,
          agentId = agentId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateConversationData> =
          this.constructorRef ?:
          UpdateConversationData::class.java.getDeclaredConstructor(ConversationStatus::class.java,
           Priority::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in the mask make the constructor substitute defaults for those parameters,
      // and the final null fills its marker parameter.
      return localConstructor.newInstance(
          status,
          priority,
          topic,
          summary,
          queueId,
          agentId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateConversationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to the writer as JSON null; the writer's serializeNulls setting
    // decides whether those keys are kept.
    writer.beginObject()
    writer.name("status")
    nullableConversationStatusAdapter.toJson(writer, value_.status)
    writer.name("priority")
    nullablePriorityAdapter.toJson(writer, value_.priority)
    writer.name("topic")
    nullableStringAdapter.toJson(writer, value_.topic)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("queueId")
    nullableStringAdapter.toJson(writer, value_.queueId)
    writer.name("agentId")
    nullableStringAdapter.toJson(writer, value_.agentId)
    writer.endObject()
  }
}
