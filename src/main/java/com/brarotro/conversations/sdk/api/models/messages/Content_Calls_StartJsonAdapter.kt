/*
 * Handles Content.Calls.Start as an empty JSON object. Reading accepts any object, throws away all
 * of its members and builds a fresh Start. Writing produces an object with no members.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
internal class Content_Calls_StartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Content.Calls.Start>() {
    /**
     * No names are registered, so every key in the input takes the -1 branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(${"Content.Calls.Start"})"

    override fun fromJson(reader: JsonReader): Content.Calls.Start {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Name and value are both skipped, which keeps the reader positioned correctly
                    // for the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Content.Calls.Start()
    }

    override fun toJson(
        writer: JsonWriter,
        value: Content.Calls.Start?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
