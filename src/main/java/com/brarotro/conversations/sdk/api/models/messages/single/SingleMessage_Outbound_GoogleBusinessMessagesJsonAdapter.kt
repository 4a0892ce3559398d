/*
 * Serializes SingleMessage.Outbound.GoogleBusinessMessages as a JSON object with "from", "to" and
 * "content", using one Moshi adapter each for the agent, conversation and content types. fromJson
 * walks the keys in any order, stores each value, and clears a mask bit for every key seen. When
 * all bits are cleared it calls the primary constructor. Otherwise it calls the cached reflective
 * defaults constructor, so that absent keys take their declared defaults. toJson writes the same
 * three keys back in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.GoogleConversation
import com.brarotro.conversations.sdk.api.models.messages.single.sender.GoogleAgent
import com.brarotro.conversations.sdk.models.messages.single.content.google.GoogleContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SingleMessage_Outbound_GoogleBusinessMessagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleMessage.Outbound.GoogleBusinessMessages>() {
    /**
     * selectName returns each name's position in this list (0, 1 or 2), or -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

    /**
     * The trailing string serves only as a field name in Moshi's message if it cannot supply an
     * adapter.
     */
    private val agentAdapter: JsonAdapter<GoogleAgent> = moshi.adapter(GoogleAgent::class.java,
        emptySet(), "from")

    private val conversationAdapter: JsonAdapter<GoogleConversation> =
        moshi.adapter(GoogleConversation::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<GoogleContent> =
        moshi.adapter(GoogleContent::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<SingleMessage.Outbound.GoogleBusinessMessages>? = null

    /**
     * 67 is the exact length: 21 characters of prefix, 45 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(")
        append("SingleMessage.Outbound.GoogleBusinessMessages")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.GoogleBusinessMessages {
        var agent: GoogleAgent? = null
        var conversation: GoogleConversation? = null
        var content: GoogleContent? = null
        // -1 has all bits set; reading "from", "to" or "content" clears bit 0, 1 or 2, so the bits
        // that stay set name the missing keys.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A duplicate key replaces the value read earlier; its bit is already clear.
                    agent = this.agentAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    conversation = this.conversationAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    content = this.contentAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                -1 -> {
                    // Because selectName does not consume a name it cannot match, the name and
                    // then its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all clear. For example, a body lacking "from" gives -1 & ~2 &
        // ~4 = -7, so the agent argument falls back to its default.
        if (mask == (-8)) {
            return SingleMessage.Outbound.GoogleBusinessMessages(agent, conversation, content)
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults per mask bit
            val localConstructor = this.constructorRef
                ?: (
                        SingleMessage.Outbound.GoogleBusinessMessages::class.java.getDeclaredConstructor(
                            GoogleAgent::class.java, GoogleConversation::class.java,
                            GoogleContent::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this.constructorRef = it
                        }
                        )
            // Values that were not read are still null here; the mask makes the constructor use
            // defaults for them, and null is passed for the marker parameter.
            return localConstructor.newInstance(agent, conversation, content, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessage.Outbound.GoogleBusinessMessages?) {
        // Writing null is refused with an exception; a nullable use must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three keys are always emitted in this order, including any whose values came from
        // defaults on read.
        writer.beginObject()
        writer.name("from")
        this.agentAdapter.toJson(writer, value_.from)
        writer.name("to")
        this.conversationAdapter.toJson(writer, value_.to)
        writer.name("content")
        this.contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
