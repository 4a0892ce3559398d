/*
 * Converts NoteData to and from a JSON object with the keys content, agentId and type. Reading
 * skips unknown keys and records in a bit mask which optional keys appeared. The mask picks either
 * the plain constructor or a cached reflective defaults constructor. Writing emits all three keys
 * in a fixed order through delegate adapters.
 */
package com.brarotro.conversations.sdk.models.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NoteDataJsonAdapter(moshi: Moshi) : JsonAdapter<NoteData>() {

    /**
     * selectName returns the position in this list, so branches 0, 1 and 2 in fromJson depend on
     * this key order.
     */
    private val options = JsonReader.Options.of("content", "agentId", "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "content")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "agentId")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "type")

    /**
     * Filled after the first reflective lookup; a race between threads only repeats that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NoteData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteData)"
    }

    override fun fromJson(reader: JsonReader): NoteData {
        reader.beginObject()

        var content: String? = null

        // A cleared bit marks a parameter read from JSON; bit 0, for content, is never cleared
        // because content has no default.
        var constructorMask = -1

        var agentId: String? = null

        var type: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once, while an absent content key only fails after
                // the loop.
                0 ->
                    content = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("content", "content", reader)

                1 -> {
                    agentId = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()

                }

                2 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()

                }
            }

        }

        reader.endObject()

        // All optional properties were present, so the primary constructor can be used
        if (constructorMask == -7) {
            // Both optional keys read gives -1 - 2 - 4 = -7, even if their values were JSON null.
            return NoteData(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                agentId = agentId,
                type = type
            )

        }

        // For an object holding only content the mask stays -1, so the defaults constructor
        // replaces the passed nulls for agentId and type with their declared defaults.
        return (constructorRef ?: NoteData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }).newInstance(
            content ?: throw Util.missingProperty(
                "content",
                "content",
                reader,
            ),
            agentId,
            type,
            constructorMask,
            null,

            )
    }

    override fun toJson(writer: JsonWriter, value_: NoteData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("content")
        stringAdapter.toJson(
            writer,
            value_.content
        )

        writer.name("agentId")
        nullableStringAdapter.toJson(
            writer,
            value_.agentId
        )

        writer.name("type")
        nullableIntAdapter.toJson(
            writer,
            value_.type
        )

        writer.endObject()
    }

}
