/*
 * Converts CreateConversationData to and from JSON objects with Moshi. fromJson walks the object's
 * keys and matches each against options. It hands each value to the string, status or priority
 * adapter and records in a bitmask which of the seven properties it saw. If it saw all seven, it
 * calls the primary constructor. Otherwise it calls the defaults constructor by reflection,
 * passing that mask and caching the constructor lookup in constructorRef. toJson always writes all
 * seven keys in one fixed order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CreateConversationDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateConversationData>() {
  /**
   * The position of each name here is both the index selectName returns and the bit fromJson
   * clears. agentId is index 0 and bit 1, and formId is index 6 and bit 64, so reordering this
   * list means changing both the when branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "agentId", "status", "priority", "topic", "summary", "queueId", "formId"
  )

  /**
   * One adapter serves all five optional string properties. It yields null for a JSON null, which
   * these fields accept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "agentId"
  )

  private val conversationStatusAdapter: JsonAdapter<ConversationStatus> =
      moshi.adapter(ConversationStatus::class.java, emptySet(), "status")

  private val priorityAdapter: JsonAdapter<Priority> = moshi.adapter(Priority::class.java,
      emptySet(), "priority")

  /**
   * This is volatile so that a constructor found on one thread is seen by the others. Concurrent
   * first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CreateConversationData>? = null

  /**
   * The capacity of 44 is exactly the length of the built text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateConversationData").append(')') }

  public override fun fromJson(reader: JsonReader): CreateConversationData {
    // The mask starts with every bit set, and reading each property clears its bit. A bit still
    // set among the low seven marks a key absent from the JSON. An explicit JSON null for a string
    // still clears its bit, so null is passed rather than the declared default.
    var mask0 = -1
    var agentId: String? = null
    var status: ConversationStatus? = null
    var priority: Priority? = null
    var topic: String? = null
    var summary: String? = null
    var queueId: String? = null
    var formId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          agentId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = this.conversationStatusAdapter.fromJson(reader)
          // A JSON null for status fails at once. So a cleared status bit implies a non-null
          // value, which the status!! below relies on.
          if (status == null) {
              throw Util.unexpectedNull("status", "status", reader) }

          mask0 = mask0 and 2.inv()
        }
        2 -> {
          priority = this.priorityAdapter.fromJson(reader)
          if (priority == null) {
              throw Util.unexpectedNull("priority", "priority", reader) }

          mask0 = mask0 and 4.inv()
        }
        3 -> {
          topic = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          summary = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          queueId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          formId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
      }
    }
    reader.endObject()
    // Every property was read: call the primary constructor directly
    if (mask0 == 0xffffff80.toInt()) {
      return CreateConversationData(
        agentId = agentId,
        status = status!!,
        priority = priority!!,
        topic = topic,
        summary = summary,
        queueId = queueId,
        formId = formId
      )
    }
    // Otherwise use the synthetic defaults constructor with the mask of missing properties
    val localConstructor: Constructor<CreateConversationData> = this.constructorRef ?:
        CreateConversationData::class.java.getDeclaredConstructor(String::class.java,
        ConversationStatus::class.java, Priority::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Set bits in mask0 tell this constructor which arguments to replace with their declared
    // defaults. For example, JSON holding only status and priority leaves mask0 at 0xfffffff9, so
    // the five strings take their defaults. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      agentId,
      status,
      priority,
      topic,
      summary,
      queueId,
      formId,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateConversationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written even when a string value is null, and what a null produces is
    // left to the writer's null settings.
    writer.beginObject()
    writer.name("agentId")
    this.nullableStringAdapter.toJson(writer, value_.agentId)
    writer.name("status")
    this.conversationStatusAdapter.toJson(writer, value_.status)
    writer.name("priority")
    this.priorityAdapter.toJson(writer, value_.priority)
    writer.name("topic")
    this.nullableStringAdapter.toJson(writer, value_.topic)
    writer.name("summary")
    this.nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("queueId")
    this.nullableStringAdapter.toJson(writer, value_.queueId)
    writer.name("formId")
    this.nullableStringAdapter.toJson(writer, value_.formId)
    writer.endObject()
  }
}
