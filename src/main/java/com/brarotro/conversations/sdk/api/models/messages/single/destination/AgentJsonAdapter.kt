/*
 * Reads and writes Agent as a JSON object with "agentId" and "type" keys. An absent key falls back
 * to the data class default: null for agentId and AGENT for type. An explicit JSON null for "type"
 * is rejected, while agentId may be null. Presence is tracked in a two-bit mask that decides
 * between the primary constructor and a cached, reflectively found default-argument constructor.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [Agent].
 */
internal class AgentJsonAdapter(moshi: Moshi) : JsonAdapter<Agent>() {
  /**
   * Index 0 matches "agentId" and index 1 matches "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agentId", "type")

  private val agentIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "agentId")

  private val typeAdapter: JsonAdapter<SingleMessageDestinationType> =
      moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<Agent>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(Agent)"
  }

  override fun fromJson(reader: JsonReader): Agent {
    reader.beginObject()
    var agentId: String? = null
    var type: SingleMessageDestinationType? = null
    var mask_ = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // assign a new value to `agentId` in this Destination by deserializing an object from `reader`
          agentId = agentIdAdapter.fromJson(reader)
          mask_ = mask_ and 1.inv()
        }
        1 -> {
          // assign a new value to `type` in this Destination by deserializing an object from `reader`
          type = typeAdapter.fromJson(reader)
          // type is non-nullable in Agent, so a JSON null here fails at once with a message naming
          // the property and the reader's path, instead of producing an invalid object.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask_ = mask_ and 1.shl(1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read and type is known to be non-null.
    // For example, {"agentId":"a1"} leaves the mask at -2, bit 1 stays set, and the reflective
    // constructor gives type its default AGENT.
    return if (mask_ == -4) {
      Agent(
          agentId = agentId,
          type = type as SingleMessageDestinationType
      )
    } else {
      // The constructor is looked up on the first call that needs it and stored, so later calls
      // skip the reflection.
      val localConstructor: Constructor<Agent> = run {
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
          localConstructor = Agent::class.java.getDeclaredConstructor(String::class.java,
          SingleMessageDestinationType::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.cachedConstructor = localConstructor
        }
        localConstructor
      }
      // Call the synthetic constructor with the known parameters and our null mask values.
      localConstructor.newInstance(
          agentId,
          type,
          mask_,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Agent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, agentId first, whatever order they were read in.
    writer.name("agentId")
    agentIdAdapter.toJson(writer, value_.agentId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
