/*
 * Reads any JSON object into a new UnknownTelegramContent by discarding every member, and writes
 * an instance back as an empty object.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownTelegramContentJsonAdapter(
    @Suppress("UNUSED_PARAMETER", "unused") moshi: Moshi,
) : JsonAdapter<UnknownTelegramContent>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each member falls to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(UnknownTelegramContent)"

    override fun fromJson(reader: JsonReader): UnknownTelegramContent {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Member contents never affect the result, so {} and any other object both give a fresh
        // empty instance.
        return UnknownTelegramContent()
    }

    override fun toJson(writer: JsonWriter, value_: UnknownTelegramContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
