/*
 * Converts conversation-started event payloads between JSON objects and
 * ViberBotEventContentConversationStarted values through Moshi. Reading matches each name against
 * a fixed option table and passes the value to a nested adapter for its type. A bit mask records
 * which of the six properties appeared. When all six appear, the primary constructor is called;
 * otherwise a cached reflective constructor receives the mask so that absent properties take their
 * declared defaults. Writing emits the six properties in a fixed order through the same nested
 * adapters.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ViberBotEventContentConversationStartedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViberBotEventContentConversationStarted>() {
    /**
     * The indices here are what selectName returns, so this order must match the branches in
     * fromJson: 0 is user and 5 is subscribed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user",
            "timestamp",
            "messageToken",
            "conversationType",
            "context",
            "subscribed",
        )

    private val nullableViberBotUserAdapter: JsonAdapter<ViberBotUser?> =
        moshi.adapter(
            ViberBotUser::class.java,
            emptySet(),
            "user",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "timestamp",
        )

    /**
     * This one adapter is reused for messageToken, conversationType and context.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "messageToken",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "subscribed",
        )

    /**
     * The defaults constructor is looked up on first use and then cached here; the field is
     * volatile so that a value stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotEventContentConversationStarted>? = null

    override fun fromJson(reader: JsonReader): ViberBotEventContentConversationStarted {
        reader.beginObject()
        var user: ViberBotUser? = null
        var timestamp: Long? = null
        var messageToken: String? = null
        var conversationType: String? = null
        var context: String? = null
        var subscribed: Boolean? = null
        // The mask starts with all bits set, and reading a property clears its bit (user 0x01
        // through subscribed 0x20), so a bit that is still set marks an absent property. A
        // property given as an explicit JSON null still clears its bit. A duplicate name
        // overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options; the else branch then skips both
            // the name and its whole value, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    user = nullableViberBotUserAdapter.fromJson(reader)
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
                3 -> {
                    conversationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    subscribed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // All six properties were present, so no defaults are needed
        if (mask == -64) {
            @Suppress("UNCHECKED_CAST")
            return ViberBotEventContentConversationStarted(
                user,
                timestamp,
                messageToken,
                conversationType,
                context,
                subscribed,
            )
        } else {
            // At least one property was missing. For example, a payload with only user and
            // timestamp gives mask -1 & ~0x01 & ~0x02 = -4, which leaves bits 0x04 to 0x20 set, so
            // the last four parameters take their defaults.
            val localConstructor = this.constructorRef
            val constructorRef =
                if (localConstructor == null) {
                    // The signature matches Kotlin's synthetic defaults constructor: the six
                    // property types in order, then an int mask, then a marker type whose argument
                    // is passed as null below.
                    val newConstructor =
                        ViberBotEventContentConversationStarted::class.java.getDeclaredConstructor(
                            ViberBotUser::class.java,
                            java.lang.Long::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            java.lang.Boolean::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    this.constructorRef = newConstructor
                    newConstructor
                } else {
                    localConstructor
                }
            // Any argument whose mask bit is set is ignored, and the declared default is used in
            // its place.
            return constructorRef.newInstance(
                user,
                timestamp,
                messageToken,
                conversationType,
                context,
                subscribed,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ViberBotEventContentConversationStarted?,
    ) {
        // Only non-null values are accepted; null handling is left to a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property name is written, even when its value is null; whether a null pair
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("user")
        nullableViberBotUserAdapter.toJson(writer, value.user)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name("messageToken")
        nullableStringAdapter.toJson(writer, value.messageToken)
        writer.name("conversationType")
        nullableStringAdapter.toJson(writer, value.conversationType)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value.context)
        writer.name("subscribed")
        nullableBooleanAdapter.toJson(writer, value.subscribed)
        writer.endObject()
    }

    /**
     * The capacity of 61 is the exact length: 21 characters for the prefix, 39 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(").append("ViberBotEventContentConversationStarted").append(')')
        }
}
