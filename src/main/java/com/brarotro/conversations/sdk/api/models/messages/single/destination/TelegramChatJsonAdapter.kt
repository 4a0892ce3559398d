/*
 * Serializes TelegramChat as an object with "chatId" and "type" and parses it back. Parsing
 * gathers the values plus a presence bitmask. It then constructs the object so that missing keys
 * use the data class defaults. The reflective constructor is cached after its first use.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class TelegramChatJsonAdapter constructor(moshi: Moshi) : JsonAdapter<TelegramChat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatId", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chatId")
    private val singleMessageDestinationTypeAdapter: JsonAdapter<SingleMessageDestinationType> =
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    /**
     * Shared by all fromJson calls on this adapter; concurrent first calls may each look it up,
     * and each gets the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TelegramChat>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TelegramChat").append(')')
    }

    override fun fromJson(reader: JsonReader): TelegramChat {
        var chatId: String? = null
        var type: SingleMessageDestinationType? = null
        // Bit 0 is for chatId and bit 1 for type, and a set bit means that key has not been read
        // yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1 as Int).inv()
                }
                1 -> {
                    type = singleMessageDestinationTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // Rejecting a null type keeps the non-null property from ever holding
                        // null.
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        mask0 = mask0 and (0x2 as Int).inv()
                    }
                }
                -1 -> {
                    // skipName and skipValue together discard an unrecognized key and its whole
                    // value, whether nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys appear, mask0 is -1 & ~1 & ~2 = -4, and the defaults path is skipped.
        return if (mask0 == -4) {
            TelegramChat(
                chatId,
                type as SingleMessageDestinationType,
            )
        } else {
            // An empty object leaves mask0 at -1, so the result gets chatId null and type
            // TELEGRAM.
            val localConstructor: Constructor<TelegramChat> = this.constructorRef ?:
            TelegramChat::class.java.getDeclaredConstructor(String::class.java, SingleMessageDestinationType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                chatId,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TelegramChat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // chatId is written even when null, and the writer's own null handling decides what
        // appears.
        writer.name("chatId")
        stringAdapter.toJson(writer, value.chatId)
        writer.name("type")
        singleMessageDestinationTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
