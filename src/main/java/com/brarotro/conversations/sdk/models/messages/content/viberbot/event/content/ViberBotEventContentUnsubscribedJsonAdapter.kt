/*
 * Converts ViberBotEventContentUnsubscribed to and from a JSON object with Moshi. The read and
 * write steps are the same as in the subscribed-event adapter, but for three keys. fromJson clears
 * one mask bit per known key it finds. It then uses the primary constructor when all three
 * appeared, and otherwise the cached default-argument constructor. toJson writes userId, timestamp
 * and messageToken in that order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotEventContentUnsubscribedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotEventContentUnsubscribed>() {

    /**
     * Order fixes the indices used below: userId 0, timestamp 1, messageToken 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "timestamp",
        "messageToken"
    )

    /**
     * Used for both userId and messageToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "userId"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "timestamp"
    )

    @Volatile
    private var constructorRef: Constructor<ViberBotEventContentUnsubscribed>? = null

    /**
     * 54 characters: 20 + 1 + 32 + 1.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter").append('(').append("ViberBotEventContentUnsubscribed").append(')')
        }

    override fun fromJson(reader: JsonReader): ViberBotEventContentUnsubscribed {
        reader.beginObject()
        var userId: String? = null
        var timestamp: Long? = null
        var messageToken: String? = null
        // Bits 0 to 2 match the option indices; for example, only messageToken present gives -1
        // with bit 2 cleared, 0xfffffffb.
        var mask: Int = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown names and their values, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                    continue
                }
                1 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                    continue
                }
                2 -> {
                    messageToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                    continue
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0, 1 and 2 are all cleared, so every key was seen.
        return if (mask == 0xfffffff8.toInt()) {
            ViberBotEventContentUnsubscribed(
                userId = userId,
                timestamp = timestamp,
                messageToken = messageToken
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the three fields
            // in declaration order, then the int mask and the marker.
            val localConstructor: Constructor<ViberBotEventContentUnsubscribed> = this.constructorRef ?:
            ViberBotEventContentUnsubscribed::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            localConstructor.newInstance(
                userId,
                timestamp,
                messageToken,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected here, so callers that may pass null use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotEventContentUnsubscribed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.name("messageToken")
        nullableStringAdapter.toJson(writer, value_.messageToken)
        writer.endObject()
    }
}
