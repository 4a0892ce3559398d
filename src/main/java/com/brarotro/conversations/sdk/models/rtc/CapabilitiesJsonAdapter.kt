/*
 * Moshi adapter for Capabilities that reads the single recording key and skips any other key. It
 * fails when recording is null or never appears. toJson writes that one key and rejects a null
 * Capabilities.
 */
package com.brarotro.conversations.sdk.models.rtc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CapabilitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Capabilities>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recording")

    private val recordingAdapter: JsonAdapter<RecordingCapabilities> =
        moshi.adapter(RecordingCapabilities::class.java, emptySet(), "recording")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Capabilities").append(')')
    }

    override fun fromJson(reader: JsonReader): Capabilities {
        var recording: RecordingCapabilities? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Delegates to the adapter Moshi supplies for the enum; a repeated key
                    // overwrites the earlier value.
                    recording = this.recordingAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, naming both the property and the JSON
                    // key.
                    if (recording == null) {
                        throw Util.unexpectedNull("recording", "recording", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be detected after the whole object is read, so the missing-key error is
        // raised here.
        return Capabilities(
            recording = recording ?: throw Util.missingProperty("recording", "recording", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Capabilities?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recording")
        this.recordingAdapter.toJson(writer, value.recording)
        writer.endObject()
    }
}
