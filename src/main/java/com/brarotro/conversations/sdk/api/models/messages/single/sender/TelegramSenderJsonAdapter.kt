/*
 * Reads and writes TelegramSender as a JSON object with the keys botId and type. fromJson walks
 * the keys once and ignores any name outside options. It clears one mask bit for each known key it
 * reads, then picks the plain constructor when both bits are cleared, or the default-argument
 * constructor so that missing keys take their defaults. toJson emits botId and then type. The
 * reflective constructor is resolved on first use and kept in a volatile field for later calls.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelegramSenderJsonAdapter(moshi: Moshi) : JsonAdapter<TelegramSender>() {

    /**
     * The index of each name is the case value in the when of fromJson, so reordering this list
     * would swap the fields.
     */
    private val options = JsonReader.Options.of(
        "botId", "type"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "botId"
    )

    private val typeAdapter = moshi.adapter<SingleMessageSenderType>(
        SingleMessageSenderType::class.java, emptySet(), "type"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TelegramSender)"

    override fun fromJson(reader: JsonReader): TelegramSender {
        var botId: String? = null
        var type: SingleMessageSenderType? = null
        // Bits still set mark properties that were absent and must take their defaults
        var _flag = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    botId = stringAdapter.fromJson(reader)
                    // This is cleared even when botId is an explicit null, so a null read from
                    // JSON stands as given.
                    _flag = _flag and 0xfffffffe.toInt()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    // A missing type is allowed and defaults to TELEGRAM, but an explicit JSON
                    // null for it throws.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                    _flag = _flag and 2.inv()
                }
            }
        }
        reader.endObject()
        // A value of 0xfffffffc means both bits 0 and 1 were cleared, so every property came from
        // the JSON.
        return if (_flag == 0xfffffffc.toInt()) {
            return TelegramSender(
                botId, type as SingleMessageSenderType
            )
        } else {
            // For example, JSON holding only botId leaves the mask at 0xfffffffe, and bit 1 tells
            // the default-argument constructor to use TELEGRAM for type; the trailing marker
            // argument is passed as null.
            val _constructor = this.constructorRef ?: TelegramSender::class.java.getDeclaredConstructor(
                String::class.java, SingleMessageSenderType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val _result = _constructor.newInstance(botId, type, _flag, null)
            return _result
        }
    }

    /**
     * Concurrent first calls may both look the constructor up, but they store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TelegramSender>? = null

    override fun toJson(writer: JsonWriter, value_: TelegramSender?) {
        // Nullable values must go through a nullSafe wrapper, because this method has no null
        // output path.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("botId")
            stringAdapter.toJson(writer, value_.botId)
            name("type")
            typeAdapter.toJson(writer, value_.type)
            endObject()
        }
    }
}
