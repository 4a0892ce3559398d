/*
 * Converts SingleMessage.Outbound.Calls to and from a JSON object with the keys "from", "to" and
 * "content", and passes each value to the Moshi adapter for its own type. fromJson accepts the
 * keys in any order and records which ones it saw in a bit mask. If all three were present, it
 * calls the primary constructor. Otherwise it calls the reflective defaults constructor, which is
 * cached in constructorRef. toJson writes the three keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsOutboundContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SingleMessage_Outbound_CallsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SingleMessage.Outbound.Calls>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for "from", 1 for "to",
     * 2 for "content", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

    /**
     * The last argument is only a field name that Moshi uses if it has to report that no adapter
     * exists; no qualifier annotations are requested.
     */
    private val senderAdapter: JsonAdapter<PhoneNumberSender> = moshi.adapter(PhoneNumberSender::class.java,
        emptySet(), "from")

    private val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
        moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")

    private val contentAdapter: JsonAdapter<CallsOutboundContent> =
        moshi.adapter(CallsOutboundContent::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<SingleMessage.Outbound.Calls>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("SingleMessage.Outbound.Calls")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Calls {
        var sender: PhoneNumberSender? = null
        var destination: PhoneNumberDestination? = null
        var content: CallsOutboundContent? = null
        // Starts with every bit set. Bits 0, 1 and 2 stand for from, to and content, and each is
        // cleared when its key is read, so a bit still set at the end marks an argument that needs
        // its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // If a key appears twice, the later value replaces the earlier one and the bit
                    // is simply cleared again.
                    sender = this.senderAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    destination = this.destinationAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    content = this.contentAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, so every key was seen. For example, a body
        // without "to" leaves -1 & ~1 & ~4 = -6 and takes the else branch.
        if (mask == (-8)) {
            return SingleMessage.Outbound.Calls(sender, destination, content)
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults per mask bit
            val localConstructor = this.constructorRef
                ?: (
                        SingleMessage.Outbound.Calls::class.java.getDeclaredConstructor(
                            PhoneNumberSender::class.java,
                            PhoneNumberDestination::class.java, CallsOutboundContent::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also {
                            this.constructorRef = it
                        }
                        )
            // The mask tells the constructor which of the three arguments to replace with declared
            // defaults; the null fills the marker parameter.
            return localConstructor.newInstance(sender, destination, content, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SingleMessage.Outbound.Calls?) {
        // Null is refused here instead of being written as JSON null, so a nullable use needs the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including ones that were filled from defaults when the object was
        // read.
        writer.beginObject()
        writer.name("from")
        this.senderAdapter.toJson(writer, value_.from)
        writer.name("to")
        this.destinationAdapter.toJson(writer, value_.to)
        writer.name("content")
        this.contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
