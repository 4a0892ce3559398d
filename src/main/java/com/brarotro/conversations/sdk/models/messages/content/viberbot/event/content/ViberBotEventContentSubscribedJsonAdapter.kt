/*
 * Converts ViberBotEventContentSubscribed to and from a JSON object with Moshi. fromJson reads the
 * four known keys through adapters taken from the Moshi instance at construction and records in a
 * bit mask which keys appeared. It then builds the result with the primary constructor, or with
 * Kotlin's default-argument constructor when any key was absent. That second constructor is found
 * by reflection and cached in constructorRef. toJson writes the same four names in a fixed order.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.event.content

import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViberBotEventContentSubscribedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViberBotEventContentSubscribed>() {

    /**
     * selectName returns a key's position in this list, so timestamp is 0 through user at 3; the
     * when branches and mask bits below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "messageToken",
        "chatHostname",
        "user"
    )

    /**
     * The boxed Long type lets a JSON null be read as null for timestamp.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "timestamp"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "messageToken"
    )

    private val nullableViberBotUserAdapter: JsonAdapter<ViberBotUser?> = moshi.adapter(
        ViberBotUser::class.java,
        emptySet(), "user"
    )

    /**
     * Looked up on the first call that lacks some key and reused afterwards; Volatile makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ViberBotEventContentSubscribed>? = null

    /**
     * 52 is the exact length of the text: 20 + 1 + 30 + 1 characters.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter").append('(').append("ViberBotEventContentSubscribed").append(')')
        }

    override fun fromJson(reader: JsonReader): ViberBotEventContentSubscribed {
        reader.beginObject()
        var timestamp: Long? = null
        var messageToken: String? = null
        var chatHostname: String? = null
        var user: ViberBotUser? = null
        // Every bit starts set, and reading key i clears bit i, so an explicit JSON null still
        // counts as present; for example, seeing only timestamp and user leaves 0xfffffff6.
        var mask: Int = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                    continue
                }
                1 -> {
                    messageToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                    continue
                }
                2 -> {
                    chatHostname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                    continue
                }
                3 -> {
                    user = nullableViberBotUserAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                    continue
                }
            }
        }
        reader.endObject()
        // All four low bits clear means every key appeared; a repeated key only overwrites its
        // variable, since its bit is already clear.
        return if (mask == 0xfffffff0.toInt()) {
            ViberBotEventContentSubscribed(
                timestamp = timestamp,
                messageToken = messageToken,
                chatHostname = chatHostname,
                user = user
            )
        } else {
            // The synthetic constructor takes the four values, the mask and a marker argument;
            // each bit still set makes it use that parameter's declared default instead of the
            // passed value.
            val localConstructor: Constructor<ViberBotEventContentSubscribed> = this.constructorRef ?:
            ViberBotEventContentSubscribed::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                ViberBotUser::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                timestamp,
                messageToken,
                chatHostname,
                user,
                mask,
                null
            )
        }
    }

    /**
     * Names are written even when values are null; whether they reach the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ViberBotEventContentSubscribed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.name("messageToken")
        nullableStringAdapter.toJson(writer, value_.messageToken)
        writer.name("chatHostname")
        nullableStringAdapter.toJson(writer, value_.chatHostname)
        writer.name("user")
        nullableViberBotUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
