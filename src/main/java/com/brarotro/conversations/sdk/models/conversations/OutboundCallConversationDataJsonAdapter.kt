/*
 * Converts OutboundCallConversationData to and from JSON. All three String properties must be
 * present and non-null. fromJson rejects a JSON null as soon as it reads it, and rejects a missing
 * key only after the whole object has been consumed. toJson writes the three names in a fixed
 * order through one shared String adapter.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutboundCallConversationDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutboundCallConversationData>() {
    /**
     * The indices 0, 1 and 2 returned by selectName pick the when branches in fromJson, so the
     * order must stay in step with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("from", "to", "agentId")

    /**
     * Declared as a non-null String adapter, but it can still return null for a JSON null;
     * fromJson checks every result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "from",
        )

    override fun fromJson(reader: JsonReader): OutboundCallConversationData {
        var from: String? = null
        var to: String? = null
        var agentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key whose value is JSON null fails at once with unexpectedNull, instead of
                    // being treated as missing.
                    from =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "from",
                            "from",
                            reader,
                        )
                }

                1 -> {
                    to =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "to",
                            "to",
                            reader,
                        )
                }

                2 -> {
                    agentId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "agentId",
                            "agentId",
                            reader,
                        )
                }
            }
        }
        // Missing keys are only detectable after the closing brace, which is why the presence
        // checks come after this call.
        reader.endObject()

        // A local still null here means its key never appeared. For {"from":"a","to":"b"}, agentId
        // stays null and missingProperty is thrown for "agentId". With duplicate keys, the last
        // value is the one used.
        return OutboundCallConversationData(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            agentId = agentId ?: throw Util.missingProperty("agentId", "agentId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OutboundCallConversationData?,
    ) {
        // A null top-level value is rejected here; nullSafe() is the wrapper that handles it
        // before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("agentId")
        stringAdapter.toJson(writer, value_.agentId)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type in debugging output.
     */
    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(").append("OutboundCallConversationData").append(')') }
}
