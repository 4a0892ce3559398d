/*
 * Converts SingleMessage.Outbound.Telegram to and from a JSON object with the keys from, to,
 * content, parseMode and replyMarkup. Each value goes through a Moshi adapter for its type, and
 * one String adapter serves both parseMode and replyMarkup. fromJson reads the keys in any order,
 * skips unknown ones and clears one mask bit per key seen. A complete object is built directly,
 * and a partial one is built through a reflective constructor that fills the missing parameters
 * with their Kotlin defaults. toJson writes all five keys in the order listed.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.TelegramChat
import com.brarotro.conversations.sdk.api.models.messages.single.sender.TelegramSender
import com.brarotro.conversations.sdk.models.messages.single.content.telegram.TelegramContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessage_Outbound_TelegramJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleMessage.Outbound.Telegram>() {
    /**
     * selectName returns 0 to 4 by position in this list, matching the when branches below; -1
     * means no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "parseMode", "replyMarkup")

    private val nullableTelegramSenderAdapter: JsonAdapter<TelegramSender?> =
        moshi.adapter(TelegramSender::class.java, emptySet(), "from")

    private val nullableTelegramChatAdapter: JsonAdapter<TelegramChat?> =
        moshi.adapter(TelegramChat::class.java, emptySet(), "to")

    private val nullableTelegramContentAdapter: JsonAdapter<TelegramContent?> =
        moshi.adapter(TelegramContent::class.java, emptySet(), "content")

    /**
     * Used for both parseMode and replyMarkup, since both are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parseMode")

    /**
     * Resolved on the first partial object and reused; volatile so a value stored by one thread is
     * seen by the others.
     */
    @Volatile private var constructorRef: Constructor<SingleMessage.Outbound.Telegram>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.Telegram)"

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Telegram {
        reader.beginObject()
        var from: TelegramSender? = null
        var to: TelegramChat? = null
        var content: TelegramContent? = null
        var parseMode: String? = null
        var replyMarkup: String? = null
        // Five low bits track the five keys: from bit 0, to bit 1, content bit 2, parseMode bit 3,
        // replyMarkup bit 4. A bit is cleared when its key is read, even if the value is null.
        var `mask`: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value of an unrecognised key must both be consumed so the
                    // reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    from = nullableTelegramSenderAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    to = nullableTelegramChatAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    content = nullableTelegramContentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    parseMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    replyMarkup = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -32: all five low bits cleared, so every key was present.
        if (mask == 0xFFFFFFE0.toInt()) {
            return SingleMessage.Outbound.Telegram(
                from = from,
                to = to,
                content = content,
                parseMode = parseMode,
                replyMarkup = replyMarkup
            )
        } else {
            // The constructor takes the five values, then the Int mask, then a marker slot passed
            // as null. For example, JSON with from, to and content only gives mask 0xFFFFFFF8,
            // leaving bits 3 and 4 set, so parseMode and replyMarkup take their declared defaults.
            val localConstructor: Constructor<SingleMessage.Outbound.Telegram> =
                this.constructorRef ?:
                    SingleMessage.Outbound.Telegram::class.java.getDeclaredConstructor(
                        TelegramSender::class.java,
                        TelegramChat::class.java,
                        TelegramContent::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                from,
                to,
                content,
                parseMode,
                replyMarkup,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SingleMessage.Outbound.Telegram?) {
        // A null message throws here; callers wanting JSON null need nullSafe().
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        nullableTelegramSenderAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableTelegramChatAdapter.toJson(writer, value.to)
        writer.name("content")
        nullableTelegramContentAdapter.toJson(writer, value.content)
        writer.name("parseMode")
        nullableStringAdapter.toJson(writer, value.parseMode)
        writer.name("replyMarkup")
        nullableStringAdapter.toJson(writer, value.replyMarkup)
        writer.endObject()
    }
}
