/*
 * Converts AddTagRequest to and from a JSON object whose only key is tagName. fromJson fills a
 * local variable while it scans the keys, skips any other key, and builds the object only after
 * endObject. Input is rejected in two ways. A tagName that is explicitly null fails as soon as it
 * is read. A tagName that never appears fails at construction. toJson always writes the key,
 * because the property cannot be null.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddTagRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddTagRequest>() {
    private val options = JsonReader.Options.of("tagName")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tagName",
    )

    override fun fromJson(reader: JsonReader): AddTagRequest {
        var tagName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "tagName": null throws here instead of being treated as absent.
                0 -> tagName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tagName", "tagName", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and value of unknown keys are both consumed, so the reader stays
                    // aligned for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If tagName appears twice, the last value read is used. If it never appears, this throws.
        return AddTagRequest(
            tagName = tagName ?: throw Util.missingProperty("tagName", "tagName", reader),
        )
    }

    /**
     * Passing null throws; a nullable value must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddTagRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AddTagRequest").append(')')
    }
}
