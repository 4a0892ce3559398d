/*
 * Converts SingleMessage.Outbound.LiveChat to and from a JSON object with the keys from, to and
 * content, handing each value to the Moshi adapter for its type. fromJson reads the keys in any
 * order, skips unknown ones and records in a bitmask which keys appeared. toJson always writes all
 * three keys in a fixed order. The field adapters are resolved once from the Moshi instance when
 * this adapter is built, and both directions reuse them.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.LiveChatRegistration
import com.brarotro.conversations.sdk.api.models.messages.single.sender.LiveChatApplication
import com.brarotro.conversations.sdk.models.messages.single.content.livechat.LiveChatOutboundContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessage_Outbound_LiveChatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleMessage.Outbound.LiveChat>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches 0, 1 and
     * 2 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

    private val nullableLiveChatApplicationAdapter: JsonAdapter<LiveChatApplication?> =
        moshi.adapter(LiveChatApplication::class.java, emptySet(), "from")

    private val nullableLiveChatRegistrationAdapter: JsonAdapter<LiveChatRegistration?> =
        moshi.adapter(LiveChatRegistration::class.java, emptySet(), "to")

    private val nullableLiveChatOutboundContentAdapter: JsonAdapter<LiveChatOutboundContent?> =
        moshi.adapter(LiveChatOutboundContent::class.java, emptySet(), "content")

    /**
     * Filled on the first read that lacks a key and reused afterwards; volatile so other threads
     * see the stored value, and if two threads race, each looks it up and the later write wins.
     */
    @Volatile private var constructorRef: Constructor<SingleMessage.Outbound.LiveChat>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.LiveChat)"

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.LiveChat {
        reader.beginObject()
        var from: LiveChatApplication? = null
        var to: LiveChatRegistration? = null
        var content: LiveChatOutboundContent? = null
        // Starts with all 32 bits set; each key read clears its own bit (from bit 0, to bit 1,
        // content bit 2), whatever value the field adapter returns, including null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value consumed, or the next
                    // hasNext/selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    from = nullableLiveChatApplicationAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    to = nullableLiveChatRegistrationAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    content = nullableLiveChatOutboundContentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Equals -8 only when bits 0 to 2 are all cleared, meaning every property came from the
        // JSON, so the plain constructor can be called directly.
        if (mask == 0xFFFFFFF8.toInt()) {
            return SingleMessage.Outbound.LiveChat(
                from = from,
                to = to,
                content = content
            )
        } else {
            // Set bits mark parameters that should take their Kotlin default value. For example,
            // JSON with only from and content gives 0xFFFFFFFA: bit 1 is still set, so to gets its
            // declared default rather than the null held in the local variable.
            val localConstructor: Constructor<SingleMessage.Outbound.LiveChat> =
                this.constructorRef ?:
                    SingleMessage.Outbound.LiveChat::class.java.getDeclaredConstructor(
                        LiveChatApplication::class.java,
                        LiveChatRegistration::class.java,
                        LiveChatOutboundContent::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                from,
                to,
                content,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SingleMessage.Outbound.LiveChat?) {
        // A null root value throws instead of writing JSON null, while null properties are still
        // passed on to their field adapters.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        nullableLiveChatApplicationAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableLiveChatRegistrationAdapter.toJson(writer, value.to)
        writer.name("content")
        nullableLiveChatOutboundContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
