/*
 * Converts CallTransferAgent to and from JSON with Moshi. fromJson reads the four known keys in
 * any order through per-type nullable adapters, skips any other key, and clears one bit of mask0
 * for each key it reads. If all four bits are cleared, it calls the constructor directly.
 * Otherwise it calls the synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all four properties in declaration order and hands nested
 * AgentStatus values to the adapter Moshi supplies for that type.
 */
package com.brarotro.conversations.sdk.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class CallTransferAgentJsonAdapter(moshi: Moshi) : JsonAdapter<CallTransferAgent>() {

    /**
     * The key order here fixes the indices that selectName returns and that the when branches
     * match: 0 id, 1 displayName, 2 availability, 3 isAssignableForCall.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "displayName", "availability", "isAssignableForCall")

    /**
     * One String adapter serves both id and displayName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAgentStatusAdapter: JsonAdapter<AgentStatus?> =
            moshi.adapter(AgentStatus::class.java, emptySet(), "availability")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAssignableForCall")

    /**
     * Set on the first use of the reflective path; volatile so that other threads see the stored
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<CallTransferAgent>? = null

    /**
     * 39 is the length of GeneratedJsonAdapter(CallTransferAgent).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CallTransferAgent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallTransferAgent {
        var id: String? = null
        var displayName: String? = null
        var availability: AgentStatus? = null
        var isAssignableForCall: Boolean? = null
        // Bit n stands for constructor parameter n. It stays set until that key is read, and it is
        // cleared even when the JSON value is null.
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
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    // Each branch clears only its own bit: 0xfffffffd has every bit set except bit
                    // 1.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    availability = nullableAgentStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isAssignableForCall = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared at least once.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CallTransferAgent(
                    id,
                    displayName,
                    availability,
                    isAssignableForCall
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor of Java
            val constructor = constructorRef ?: CallTransferAgent::class.java.getDeclaredConstructor(String::class.java, String::class.java, AgentStatus::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{constructorRef = it}
            // With only id and displayName present, mask0 is 0xfffffffc; bits 2 and 3 remain set,
            // so availability and isAssignableForCall take their null defaults. The argument order
            // must match the lookup above: the four properties, then the mask, then the marker.
            constructor.newInstance(
                    id,
                    displayName,
                    availability,
                    isAssignableForCall,
                    mask0,
                    null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallTransferAgent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names written here must match the keys in options so that fromJson can read the
        // output back.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("availability")
        nullableAgentStatusAdapter.toJson(writer, value_.availability)
        writer.name("isAssignableForCall")
        nullableBooleanAdapter.toJson(writer, value_.isAssignableForCall)
        writer.endObject()
    }
}
