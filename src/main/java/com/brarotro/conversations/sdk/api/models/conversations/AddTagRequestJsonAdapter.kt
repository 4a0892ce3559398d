/*
 * Converts AddTagRequest to and from a JSON object holding one tagName string, which is required
 * on read and written on every write, while any other key in the input is skipped.
 */
package com.brarotro.conversations.sdk.api.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AddTagRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddTagRequest>() {

    /**
     * selectName returns the index of a matched name, here 0 for tagName, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagName")

    override fun fromJson(reader: JsonReader): AddTagRequest {
        reader.beginObject()

        var tagName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagName = stringAdapter.fromJson(reader)
                    // An explicit JSON null for tagName fails here, before the object is finished,
                    // because the field cannot hold null.
                    if (tagName == null) {
                        throw unexpectedNull("tagName", "tagName", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check properties.
        val tagNameValue = tagName ?: throw missingProperty("tagName", "tagName", reader)
        return AddTagRequest(
            tagName = tagNameValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddTagRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddTagRequest)"
}
