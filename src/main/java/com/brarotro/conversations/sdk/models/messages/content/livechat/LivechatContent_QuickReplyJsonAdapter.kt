/*
 * Converts LivechatContent.QuickReply to and from a JSON object with suggestedReplies, reply,
 * sourceType and source. Each key is read through its own adapter from the Moshi instance. The
 * source key uses the adapter for LivechatContent itself, so a quick reply can carry another
 * content object nested inside it. A bit mask records which of the four keys appeared: with all
 * four the primary constructor is called positionally, and otherwise the reflected
 * default-argument constructor, cached in constructorRef, fills in the missing ones. toJson writes
 * all four keys in the same order.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_QuickReplyJsonAdapter(moshi: Moshi) : JsonAdapter<LivechatContent.QuickReply>() {
    @Volatile
    private var constructorRef: Constructor<LivechatContent.QuickReply>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("suggestedReplies", "reply", "sourceType", "source")
    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi resolves an adapter
     * for a list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "suggestedReplies")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reply")
    private val nullableLiveChatQuickReplySourceTypeAdapter: JsonAdapter<LiveChatQuickReplySourceType?> =
        moshi.adapter(LiveChatQuickReplySourceType::class.java, emptySet(), "sourceType")
    /**
     * Nested content goes to whatever adapter this Moshi instance supplies for LivechatContent.
     */
    private val nullableLivechatContentAdapter: JsonAdapter<LivechatContent?> =
        moshi.adapter(LivechatContent::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): LivechatContent.QuickReply {
        var suggestedReplies: List<String>? = null
        var reply: String? = null
        var sourceType: LiveChatQuickReplySourceType? = null
        var source: LivechatContent? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    suggestedReplies = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    reply = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sourceType = nullableLiveChatQuickReplySourceTypeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    source = nullableLivechatContentAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the four low bits cleared, meaning every key was present; the positional
        // arguments below must stay in constructor order.
        if (mask == -16) {
            return LivechatContent.QuickReply(
                suggestedReplies,
                reply,
                sourceType,
                source,
            )
        }
        // The parameter classes must match the declared property order, followed by the int mask
        // and the default-constructor marker; otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructor = constructorRef
            ?: LivechatContent.QuickReply::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                LiveChatQuickReplySourceType::class.java,
                LivechatContent::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: {"reply":"ok"} clears only bit 1, giving mask -3, so suggestedReplies,
        // sourceType and source take their defaults.
        return constructor.newInstance(suggestedReplies, reply, sourceType, source, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LivechatContent.QuickReply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestedReplies")
        nullableListOfStringAdapter?.toJson(writer, value_.suggestedReplies)
        writer.name("reply")
        nullableStringAdapter?.toJson(writer, value_.reply)
        writer.name("sourceType")
        nullableLiveChatQuickReplySourceTypeAdapter?.toJson(writer, value_.sourceType)
        writer.name("source")
        nullableLivechatContentAdapter?.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LivechatContent.QuickReply")
        append(')')
    }
}
