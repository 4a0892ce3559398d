/*
 * Converts SocialMention to and from JSON with Moshi, where all three properties are required and
 * non-null. fromJson reads each known key into a nullable local, rejects a JSON null at once and
 * skips unknown keys. After the object closes, any local that is still null means its key never
 * appeared, which raises a missing-property error. toJson writes the three properties in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.models.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Kotlin no-reflection implementation of [SocialMention] JSON converter.
 */
internal class SocialMentionJsonAdapter(moshi: Moshi) : JsonAdapter<SocialMention>() {

    /**
     * Index order must match the when branches below: 0 startPosition, 1 endPosition, 2
     * externalCreatedBy.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startPosition",
        "endPosition",
        "externalCreatedBy"
    )

    /**
     * Shared by startPosition and endPosition.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "startPosition")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "externalCreatedBy")

    override fun fromJson(reader: JsonReader): SocialMention {
        reader.beginObject()
        // These locals are nullable only to record whether a key was seen; null after the loop
        // means the key was absent.
        var startPosition: Int? = null
        var endPosition: Int? = null
        var externalCreatedBy: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result here raises an error naming the property and the reader's path
                    // instead of leaving the local null; a repeated key keeps its last value.
                    startPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startPosition", "startPosition", reader)
                }
                1 -> {
                    endPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endPosition", "endPosition", reader)
                }
                2 -> {
                    externalCreatedBy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("externalCreatedBy", "externalCreatedBy", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run only after endObject, so a missing key is reported once the whole object
        // is consumed; e.g. {"startPosition":1,"endPosition":4} fails on externalCreatedBy.
        return SocialMention(
            startPosition = startPosition ?: throw Util.missingProperty("startPosition", "startPosition", reader),
            endPosition = endPosition ?: throw Util.missingProperty("endPosition", "endPosition", reader),
            externalCreatedBy = externalCreatedBy
                ?: throw Util.missingProperty("externalCreatedBy", "externalCreatedBy", reader)
        )
    }

    /**
     * No defaults or mask are involved, so all three keys are written every time.
     */
    override fun toJson(writer: JsonWriter, value_: SocialMention?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startPosition")
        intAdapter.toJson(writer, value_.startPosition)
        writer.name("endPosition")
        intAdapter.toJson(writer, value_.endPosition)
        writer.name("externalCreatedBy")
        stringAdapter.toJson(writer, value_.externalCreatedBy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SocialMention)"
    }
}
