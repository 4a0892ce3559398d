/*
 * Converts CallTransferAgents to and from a JSON object with the keys agents and pagination, and
 * hands each value to the Moshi adapter for its type. fromJson reads keys in any order and skips
 * unknown ones. It records in a bit mask which keys appeared, then calls the plain constructor if
 * both did, or else a reflective defaults constructor cached in constructorRef. toJson always
 * writes both keys in the same order.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallTransferAgentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallTransferAgents>() {
    /**
     * selectName returns 0 for agents, 1 for pagination and -1 for any other key, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agents", "pagination")

    private val nullableListOfCallTransferAgentAdapter: JsonAdapter<List<CallTransferAgent>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CallTransferAgent::class.java),
        emptySet(),
        "agents",
    )

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(
        Pagination::class.java,
        emptySet(),
        "pagination",
    )

    @Volatile
    private var constructorRef: Constructor<CallTransferAgents>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CallTransferAgents)".toString()

    override fun fromJson(reader: JsonReader): CallTransferAgents {
        var agents: List<CallTransferAgent>? = null
        var pagination: Pagination? = null
        // All 32 bits start set, and each key read clears its own bit, so a bit still set means
        // the parameter takes its declared default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    agents = nullableListOfCallTransferAgentAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc, with bits 0 and 1 cleared; a key present with a
        // JSON null still counts as read and passes null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CallTransferAgents(
                agents = agents,
                pagination = pagination,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CallTransferAgents::class.java.getDeclaredConstructor(List::class.java,
                    Pagination::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells Kotlin's defaults constructor which arguments to replace: with only
            // agents read, the mask is 0xfffffffe and pagination takes its default. The final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                agents,
                pagination,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallTransferAgents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agents")
        nullableListOfCallTransferAgentAdapter.toJson(writer, value_.agents)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
