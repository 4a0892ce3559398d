/*
 * Reads and writes a QuickReply as a JSON object with the keys "suggestedReplies", "source" and
 * "reply", each handed to its own adapter from Moshi. "source" is parsed by whatever adapter Moshi
 * supplies for LiveChatInboundContent. fromJson accepts the keys in any order and clears one mask
 * bit per key seen. It calls the primary constructor only when all three keys appeared; otherwise
 * a cached reflective constructor receives the mask so the Kotlin defaults cover the absent ones.
 * toJson writes all three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveChatInboundContent_QuickReplyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveChatInboundContent.QuickReply>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that fromJson matches, so the list and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "suggestedReplies",
        "source",
        "reply",
    )

    private val suggestedRepliesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            setOf(),
            "suggestedReplies",
        )

    private val sourceAdapter: JsonAdapter<LiveChatInboundContent> =
        moshi.adapter(
            LiveChatInboundContent::class.java,
            setOf(),
            "source",
        )

    private val replyAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "reply",
        )

    /**
     * Looked up once and reused; two threads starting together may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LiveChatInboundContent.QuickReply>? = null

    override fun toString(): String =
        StringBuilder(55)
            .apply {
                append("GeneratedJsonAdapter(")
                append("LiveChatInboundContent.QuickReply")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): LiveChatInboundContent.QuickReply {
        reader.beginObject()
        var suggestedReplies: List<String>? = null
        var source: LiveChatInboundContent? = null
        var reply: String? = null
        // Bits 0, 1 and 2 stand for suggestedReplies, source and reply; a bit stays set while its
        // key is unseen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    suggestedReplies = suggestedRepliesAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    reply = replyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // skipped here; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared, so every key was present. A repeated key
        // overwrites the earlier value and leaves the mask unchanged.
        if (mask0 == -8) {
            return LiveChatInboundContent.QuickReply(
                suggestedReplies = suggestedReplies,
                source = source,
                reply = reply,
            )
        } else {
            // Missing fields: the synthetic constructor applies their default values.
            val localConstructor: Constructor<LiveChatInboundContent.QuickReply> =
                this.constructorRef ?: LiveChatInboundContent.QuickReply::class.java.getDeclaredConstructor(
                    List::class.java,
                    LiveChatInboundContent::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON with only "reply" gives mask -1 and not 4 = -5; bits 0 and 1 stay set,
            // so suggestedReplies and source take their defaults while reply keeps the parsed
            // value.
            return localConstructor.newInstance(
                suggestedReplies,
                source,
                reply,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveChatInboundContent.QuickReply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestedReplies")
        suggestedRepliesAdapter.toJson(writer, value_.suggestedReplies)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("reply")
        replyAdapter.toJson(writer, value_.reply)
        writer.endObject()
    }
}
