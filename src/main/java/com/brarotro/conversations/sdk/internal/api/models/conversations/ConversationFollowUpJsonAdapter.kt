/*
 * Converts ConversationFollowUp to and from a JSON object with parentConversationId and
 * childConversationId keys. fromJson reads the keys in any order into two nullable locals and
 * skips unknown keys. It then builds the object, so both ids must have appeared with non-null
 * values. An explicit null throws as the value is read, and an absent key throws at construction.
 * toJson writes the parent id first and then the child id. A single String adapter handles both
 * ids.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationFollowUpJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationFollowUp>() {
    /**
     * The order here fixes the indexes 0 and 1 that fromJson switches on. Reordering these keys
     * requires changing the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "parentConversationId",
        "childConversationId",
    )

    /**
     * This adapter is reused for childConversationId as well, since both properties are plain
     * Strings.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "parentConversationId",
    )

    override fun fromJson(reader: JsonReader): ConversationFollowUp {
        var parentConversationId: String? = null
        var childConversationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"childConversationId":"b","parentConversationId":"a"} fills both
                // locals, regardless of key order.
                0 -> parentConversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "parentConversationId",
                    "parentConversationId",
                    reader
                )

                // Repeating this key overwrites the earlier value, so the last one read wins.
                1 -> childConversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "childConversationId",
                    "childConversationId",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps nested objects or arrays under
                    // unknown keys from leaking into the scan.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are checked in declaration order, so when both ids are missing the error
        // names parentConversationId.
        return ConversationFollowUp(
            parentConversationId = parentConversationId
                ?: throw Util.missingProperty("parentConversationId", "parentConversationId", reader),
            childConversationId = childConversationId
                ?: throw Util.missingProperty("childConversationId", "childConversationId", reader),
        )
    }

    /**
     * Passing null throws; a nullable value must be wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConversationFollowUp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentConversationId")
        stringAdapter.toJson(writer, value_.parentConversationId)
        writer.name("childConversationId")
        stringAdapter.toJson(writer, value_.childConversationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConversationFollowUp").append(')')
    }
}
