/*
 * Maps Conversation to and from a JSON object with "conversationId" and "type". While reading,
 * fromJson marks each key it meets in a mask. If both keys appeared, it calls the constructor
 * directly; otherwise it calls a cached reflective constructor so that missing fields get their
 * declared defaults. toJson writes both keys.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Conversation>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for "conversationId" and 1 for
     * "type". These indexes are the when branches below and the mask bits that are cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "conversationId")

    private val singleMessageSenderTypeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Conversation)"

    public override fun fromJson(reader: JsonReader): Conversation {
        var conversationId: String? = null
        var type: SingleMessageSenderType? = null
        // -1 has all bits set, so both parameters start out marked as "use default" until their
        // keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    type = this.singleMessageSenderTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (2).inv()
                }
            }
        }
        reader.endObject()
        // For example, {"conversationId":"c1"} clears only bit 0, leaving -3. The defaults
        // constructor then receives a null type and replaces it with CONVERSATION.
        return if (mask0 == 0xfffffffc.toInt()) {
            Conversation(
                conversationId = conversationId,
                type = type!!
            )
        } else {
            val localConstructor: Constructor<Conversation> = this.constructorRef ?:
                    Conversation::class.java.getDeclaredConstructor(String::class.java,
                            SingleMessageSenderType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(conversationId, type, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key names written here match the names in options, so output read back by fromJson
        // takes the direct-constructor path.
        writer.name("conversationId")
        this.nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("type")
        this.singleMessageSenderTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
