/*
 * Converts ExecuteMacroRequest to and from a JSON object with one conversationId key, handing the
 * string value to an adapter taken from Moshi. fromJson streams the object, keeps the last
 * conversationId it sees and discards every other key. It builds the request only after the object
 * closes, so a JSON null fails at once while an absent key fails at the end, with different Moshi
 * errors.
 */
package com.brarotro.conversations.sdk.internal.api.models.macros

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ExecuteMacroRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExecuteMacroRequest>() {
    /**
     * selectName returns 0 for conversationId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId")

    private val conversationIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conversationId"
    )

    /**
     * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 of class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ExecuteMacroRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ExecuteMacroRequest {
        var conversationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversationId = conversationIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "conversationId",
                            "conversationId",
                            reader
                        )
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here with conversationId still null means the key never appeared, because an
        // explicit null already threw inside the loop.
        return ExecuteMacroRequest(
            conversationId = conversationId ?: throw Util.missingProperty(
                "conversationId",
                "conversationId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ExecuteMacroRequest?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("conversationId")
        conversationIdAdapter.toJson(writer, value.conversationId)
        writer.endObject()
    }
}
