/*
 * Converts SmsContentData.Text to and from JSON with Moshi, reading and writing one "text" key
 * through a String adapter taken from the Moshi instance at construction.
 */
package com.brarotro.conversations.sdk.models.messages.content.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsContentData_TextJsonAdapter(moshi: Moshi) : JsonAdapter<SmsContentData.Text>() {

    override fun fromJson(reader: JsonReader): SmsContentData.Text {
        reader.beginObject()
        var text: String? = null

        while (reader.hasNext()) {
            // This gives 0 for the "text" key and -1 for any other name, so extra keys are
            // dropped.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, separately from the missing-key error
                    // raised after the loop.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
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
        return when {
            // This case is reached when the object had no text key at all, e.g. {} or {"other":1}.
            text == null -> throw Util.missingProperty("text", "text", reader)
            else -> SmsContentData.Text(text = text)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SmsContentData.Text?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Although it is declared after the methods, this is initialized at construction, before any
     * call can use it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SmsContentData.Text)"
    }
}
