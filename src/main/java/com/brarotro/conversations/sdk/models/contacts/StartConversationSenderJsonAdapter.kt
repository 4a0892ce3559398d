/*
 * Reads and writes StartConversationSender as a JSON object with the keys channel, number, label
 * and queueIds. fromJson matches each key against options and decodes its value with the delegate
 * adapter for that type. For each key it reads, it clears that key's bit in an absence mask, and
 * it skips unknown keys. If every key appeared, it calls the primary constructor; otherwise it
 * calls the Kotlin defaults constructor, looked up by reflection and cached in constructorRef.
 * toJson emits all four names in the same fixed order.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartConversationSenderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartConversationSender>() {
    /**
     * The order of names here fixes the indexes selectName returns, so cases 0 to 3 in fromJson
     * must stay in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "channel",
            "number",
            "label",
            "queueIds",
        )

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
        moshi.adapter(
            MessageChannel::class.java,
            emptySet(),
            "channel",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "number",
        )

    /**
     * Built with Types because the Set's element type is erased at runtime and would otherwise be
     * lost.
     */
    private val nullableSetOfNullableStringAdapter: JsonAdapter<Set<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Set::class.java,
                String::class.java,
            ),
            emptySet(),
            "queueIds",
        )

    @Volatile
    private var constructorRef: Constructor<StartConversationSender>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StartConversationSender)"

    override fun fromJson(reader: JsonReader): StartConversationSender {
        var channel: MessageChannel? = null
        var number: String? = null
        var label: String? = null
        var queueIds: Set<String?>? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channel = nullableMessageChannelAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    queueIds = nullableSetOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits are cleared only when every key appeared, even as JSON null: -1 with
        // 1, 2, 4 and 8 cleared gives 0xfffffff0, so no defaults are needed.
        if (mask == 0xfffffff0.toInt()) {
            return StartConversationSender(
                channel = channel,
                number = number,
                label = label,
                queueIds = queueIds,
            )
        }
        // The defaults constructor takes the four values, the mask and a marker; JSON holding only
        // number leaves mask 0xfffffffd, so channel, label and queueIds take their defaults.
        val localConstructorRef =
            this.constructorRef ?:
                StartConversationSender::class.java.getDeclaredConstructor(
                    MessageChannel::class.java,
                    String::class.java,
                    String::class.java,
                    Set::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
        // Null is passed for the marker parameter, as Kotlin itself does when it calls a defaults
        // constructor.
        return localConstructorRef.newInstance(
            channel,
            number,
            label,
            queueIds,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StartConversationSender?,
    ) {
        // A null sender is rejected here; callers must wrap this adapter with nullSafe to write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        nullableMessageChannelAdapter.toJson(
            writer,
            value_.channel,
        )
        writer.name("number")
        nullableStringAdapter.toJson(
            writer,
            value_.number,
        )
        writer.name("label")
        nullableStringAdapter.toJson(
            writer,
            value_.label,
        )
        writer.name("queueIds")
        nullableSetOfNullableStringAdapter.toJson(
            writer,
            value_.queueIds,
        )
        writer.endObject()
    }
}
