/*
 * Converts ConversationsRestrictionsData to and from a JSON object with sender, destinations and
 * channel keys. Three delegate adapters are obtained from the Moshi instance: one for String, one
 * for Set<String> and one for MessageChannel. fromJson gives each matched key to its delegate and
 * keeps the result in a nullable local. It skips unknown keys and, after endObject, requires all
 * three locals to be set. An explicit null throws as soon as it is read. A missing key throws when
 * the object is built, in the order sender, destinations, channel. toJson writes the three keys in
 * that same order.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConversationsRestrictionsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationsRestrictionsData>() {
    /**
     * The positions in this list are the indexes 0, 1 and 2 handled in fromJson, so they must stay
     * in step with those branches.
     */
    private val options = JsonReader.Options.of(
        "sender",
        "destinations",
        "channel",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "sender",
    )

    /**
     * The parameterized Set<String> type makes Moshi read a JSON array of strings into a set, so
     * duplicate entries collapse into one element.
     */
    private val setOfStringAdapter = moshi.adapter<Set<String>>(
        Types.newParameterizedType(
            Set::class.java,
            String::class.java
        ),
        emptySet(),
        "destinations",
    )

    /**
     * The conversion of MessageChannel is whatever adapter this Moshi instance supplies for that
     * type.
     */
    private val channelAdapter = moshi.adapter<MessageChannel>(
        MessageChannel::class.java,
        emptySet(),
        "channel",
    )

    override fun fromJson(reader: JsonReader): ConversationsRestrictionsData {
        var sender: String? = null
        var destinations: Set<String>? = null
        var channel: MessageChannel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "sender": null fails here, before the rest of the object is read.
                0 -> sender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sender",
                    "sender",
                    reader
                )

                // An empty array is accepted and yields an empty set; only null or a missing key
                // fails.
                1 -> destinations = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "destinations",
                    "destinations",
                    reader
                )

                // A channel value that the MessageChannel adapter rejects fails here, and a null
                // channel throws.
                2 -> channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel",
                    "channel",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value are consumed, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When a key is repeated, the last value read is used. The first missing property in this
        // order is the one reported.
        return ConversationsRestrictionsData(
            sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
            destinations = destinations ?: throw Util.missingProperty("destinations", "destinations", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        )
    }

    /**
     * Passing null throws; a nullable value must be wrapped with nullSafe() first.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationsRestrictionsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender")
        stringAdapter.toJson(writer, value_.sender)
        writer.name("destinations")
        // Elements are written in the set's iteration order.
        setOfStringAdapter.toJson(writer, value_.destinations)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ConversationsRestrictionsData").append(')')
    }
}
