/*
 * Reads and writes UnknownWhatsAppContent as a JSON object that carries no data. fromJson skips
 * every member and returns a new instance. toJson writes an empty object and throws on a null
 * value.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnknownWhatsAppContentJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownWhatsAppContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("UnknownWhatsAppContent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UnknownWhatsAppContent {


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // With no names in options, selectName returns -1 for every key, so each name
                    // and value is skipped and the reader reaches endObject correctly aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnknownWhatsAppContent()
    }

    override fun toJson(writer: JsonWriter, value_: UnknownWhatsAppContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
