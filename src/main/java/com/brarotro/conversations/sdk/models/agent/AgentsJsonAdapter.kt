/*
 * Converts Agents objects to and from JSON with an "agents" array and a "pagination" object. It
 * decodes the list through a Moshi adapter for List of Agent and the pagination through a
 * Pagination adapter. fromJson tracks which of the two keys it saw in a bit mask. When both keys
 * appear it calls the constructor directly; otherwise it uses Agents' reflective defaults
 * constructor, cached after first use, so a missing key takes its default value. toJson always
 * writes both names in order.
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

class AgentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Agents>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "agents", "pagination",
        )

    private val nullableListOfAgentAdapter: JsonAdapter<List<Agent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Agent::class.java), emptySet(), "agents")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<Agents>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(Agents)"

    override fun fromJson(reader: JsonReader): Agents {
        // Bit 0 stands for agents and bit 1 for pagination; both start set and are cleared as each
        // key is read.
        var maskResult: Int = -1
        var agents: List<Agent>? = null
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    agents = nullableListOfAgentAdapter.fromJson(reader)
                    maskResult = maskResult and 1.inv()
                }

                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    maskResult = maskResult and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; for example, JSON holding only agents leaves
        // 0xfffffffe, so pagination is filled by its default through the reflective path.
        if (maskResult == 0xfffffffc.toInt()) {
            return Agents(
                agents,
                pagination
            )
        }
        var constructorLocal: Constructor<Agents>? = this.constructorRef
        if (constructorLocal == null) {
            // Uses the raw List class because generic type arguments are erased in constructor
            // signatures.
            constructorLocal =
                Agents::class.java.getDeclaredConstructor(
                    List::class.java,
                    Pagination::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = constructorLocal
        }
        return constructorLocal.newInstance(
            agents,
            pagination,
            maskResult,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Agents?) {
        if (value_ == null) {
            // Writing a null Agents requires the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agents")
        nullableListOfAgentAdapter.toJson(writer, value_.agents)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
