/*
 * Converts delivered-event payloads between JSON objects and ViberBotEventContentDelivered values
 * through Moshi, in the same way as the conversation-started adapter. fromJson matches names
 * against a three-entry option table and decodes the values with nested String and Long adapters.
 * A bit mask tracks which properties were present. A full set goes to the primary constructor,
 * while a partial set goes to a cached reflective constructor that applies the defaults. For a
 * non-null value, toJson writes the three names in the same order each time.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotEventContentDeliveredJsonAdapter(moshi: Moshi) : JsonAdapter<ViberBotEventContentDelivered>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "timestamp",
            "messageToken",
        )

    /**
     * This adapter is shared by userId and messageToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userId",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "timestamp",
        )

    /**
     * The defaults constructor is found on first need and cached; volatile makes a stored value
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotEventContentDelivered>? = null

    override fun fromJson(reader: JsonReader): ViberBotEventContentDelivered {
        reader.beginObject()
        var userId: String? = null
        var timestamp: Long? = null
        var messageToken: String? = null
        // The mask starts with all bits set: userId clears 0x01, timestamp clears 0x02 and
        // messageToken clears 0x04. After all three are read, the mask is -1 & ~0x07 = -8, the
        // value tested below. An explicit JSON null still counts as present.
        var mask = -1
        while (reader.hasNext()) {
            // Names outside the option table give -1, and the else branch skips both the name and
            // its value.
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    messageToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return ViberBotEventContentDelivered(
                userId,
                timestamp,
                messageToken,
            )
        } else {
            // For example, a payload with only userId leaves the mask at -2, so bits 0x02 and 0x04
            // tell the defaults constructor to use defaults for timestamp and messageToken.
            val localConstructor = this.constructorRef
            val constructorRef =
                if (localConstructor == null) {
                    // The parameter list is the three property types, then the int mask, then the
                    // marker type; the marker argument is passed as null.
                    val newConstructor =
                        ViberBotEventContentDelivered::class.java.getDeclaredConstructor(
                            String::class.java,
                            java.lang.Long::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    this.constructorRef = newConstructor
                    newConstructor
                } else {
                    localConstructor
                }
            return constructorRef.newInstance(
                userId,
                timestamp,
                messageToken,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ViberBotEventContentDelivered?,
    ) {
        // A null value throws here; callers needing null support must use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name("messageToken")
        nullableStringAdapter.toJson(writer, value.messageToken)
        writer.endObject()
    }

    /**
     * 51 = 21 prefix characters + 29 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("ViberBotEventContentDelivered").append(')')
        }
}
