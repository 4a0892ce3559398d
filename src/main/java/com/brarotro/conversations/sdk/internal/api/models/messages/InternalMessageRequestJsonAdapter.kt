package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.conversations.ConversationCreateHints
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts InternalMessageRequest to and from JSON, handing the message and the hints to adapters
 * taken from Moshi. fromJson records in a bit mask whether the optional hints key was present. If
 * it was, the normal constructor is called. If it was not, a cached reflective constructor lets
 * Kotlin fill in the parameter's default.
 */
internal class InternalMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternalMessageRequest>() {
    /**
     * Indices 0 and 1 from selectName map to the when branches below; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "conversationCreateHints"
    )

    private val messageAdapter: JsonAdapter<MessageRequest> = moshi.adapter(
        MessageRequest::class.java,
        emptySet(),
        "message"
    )

    private val conversationCreateHintsAdapter: JsonAdapter<ConversationCreateHints?> =
        moshi.adapter(
            ConversationCreateHints::class.java,
            emptySet(),
            "conversationCreateHints"
        )

    @Volatile
    private var constructorCache: Constructor<InternalMessageRequest>? = null

    /**
     * 44 is 21 prefix characters, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InternalMessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InternalMessageRequest {
        var message: MessageRequest? = null
        var conversationCreateHints: ConversationCreateHints? = null
        // Each set bit marks a constructor parameter whose default should be applied; -1 starts
        // with every bit set.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = messageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    conversationCreateHints = conversationCreateHintsAdapter.fromJson(reader)
                    // Clears bit 1, the second parameter, even when the JSON value is null, so an
                    // explicit null is passed rather than defaulted.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the hints key was present, -1 with bit 1 cleared equals 0xfffffffd, and every
        // argument is known.
        if (mask1 == 0xfffffffd.toInt()) {
            return InternalMessageRequest(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                conversationCreateHints = conversationCreateHints
            )
        }

        // This constructor takes the arguments plus an int mask and a marker; with mask -1, bit 1
        // is set, so Kotlin substitutes the declared default for the hints.
        val localConstructor = this.constructorCache
            ?: InternalMessageRequest::class.java.getDeclaredConstructor(
                MessageRequest::class.java,
                ConversationCreateHints::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

        // The trailing null fills the marker parameter, and message is still checked for absence
        // before the reflective call.
        return localConstructor.newInstance(
            message ?: throw Util.missingProperty("message", "message", reader),
            conversationCreateHints,
            mask1,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InternalMessageRequest?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)

        writer.name("conversationCreateHints")
        conversationCreateHintsAdapter.toJson(writer, value.conversationCreateHints)
        writer.endObject()
    }
}
