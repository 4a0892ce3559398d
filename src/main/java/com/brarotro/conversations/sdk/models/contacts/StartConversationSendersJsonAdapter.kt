/*
 * Converts StartConversationSenders to and from a JSON object with a single senders key, and hands
 * each list element to the adapter Moshi supplies for StartConversationSender. fromJson records in
 * a one-bit mask whether senders appeared. It uses the primary constructor when senders appeared,
 * and a defaults constructor found by reflection and cached when it did not.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartConversationSendersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartConversationSenders>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "senders",
        )

    /**
     * The parameterized List type keeps the element type that erasure would lose, so each entry is
     * decoded as a StartConversationSender.
     */
    private val nullableListOfStartConversationSenderAdapter: JsonAdapter<List<StartConversationSender>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StartConversationSender::class.java,
            ),
            emptySet(),
            "senders",
        )

    @Volatile
    private var constructorRef: Constructor<StartConversationSenders>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StartConversationSenders)"

    override fun fromJson(reader: JsonReader): StartConversationSenders {
        var senders: List<StartConversationSender>? = null
        // A set bit marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    senders = nullableListOfStartConversationSenderAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared, which marks senders as present.
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when senders was read, even as JSON null; an empty object leaves mask at -1
        // and falls through to the defaults constructor.
        if (mask == 0xfffffffe.toInt()) {
            return StartConversationSenders(
                senders = senders,
            )
        }
        // Looked up once and then cached; the Int parameter receives the mask and the last
        // parameter is the Kotlin default-constructor marker.
        val localConstructorRef =
            this.constructorRef ?:
                StartConversationSenders::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
        return localConstructorRef.newInstance(
            senders,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StartConversationSenders?,
    ) {
        // Writing a null value needs nullSafe; without it this throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("senders")
        nullableListOfStartConversationSenderAdapter.toJson(
            writer,
            value_.senders,
        )
        writer.endObject()
    }
}
