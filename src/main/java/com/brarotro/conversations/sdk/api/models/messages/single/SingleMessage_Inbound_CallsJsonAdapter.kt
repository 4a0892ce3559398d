/*
 * Converts the inbound Calls message to and from a JSON object with the keys from, to and content.
 * from goes through the PhoneNumberDestination adapter and to through the PhoneNumberSender
 * adapter, matching the parameter types in the constructor lookup. fromJson accepts keys in any
 * order and clears one mask bit per key seen. When any key is missing, it builds through a cached
 * synthetic constructor so the class's defaults apply. No null checks are made, so a JSON null
 * becomes a null argument.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessage.Inbound.Calls
import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.call.CallsInboundContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleMessage_Inbound_CallsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calls>() {

    /**
     * The indexes 0, 1 and 2 from selectName map to from, to and content, in the same order as the
     * constructor's parameters.
     */
    private val options = JsonReader.Options.of(
        "from", "to", "content"
    )

    private val destinationAdapter =
        moshi.adapter<PhoneNumberDestination>(PhoneNumberDestination::class.java, emptySet(), "from")
    private val senderAdapter = moshi.adapter<PhoneNumberSender>(PhoneNumberSender::class.java, emptySet(), "to")
    private val contentAdapter =
        moshi.adapter<CallsInboundContent>(CallsInboundContent::class.java, emptySet(), "content")
    @Volatile
    private var constructorRef: Constructor<Calls>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessage.Inbound.Calls)"
    }

    override fun fromJson(reader: JsonReader): Calls {
        reader.beginObject()
        var from: PhoneNumberDestination? = null
        var to: PhoneNumberSender? = null
        var content: CallsInboundContent? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask = -1

        while (reader.hasNext()) {
            mask = when (reader.selectName(options)) {
                0 -> {
                    from = destinationAdapter.fromJson(reader)
                    // The bits are 1 for from, 2 for to and 4 for content, following parameter
                    // position.
                    mask and 1.inv()
                }
                1 -> {
                    to = senderAdapter.fromJson(reader)
                    mask and 2.inv()
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    mask and 4.inv()
                }
                -1 -> {
                    // An unknown key and its value are skipped, and the mask is unchanged.
                    reader.skipName()
                    reader.skipValue()
                    mask
                }
                else -> mask
            }
        }

        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were seen. If only from and to
        // arrive, the mask is -4 and the synthetic constructor gives content its default.
        if (mask == -8) {
            return Calls(
                from,
                to,
                content
            )
        } else {
            // The synthetic signature is the three property types, then an int mask and the
            // DefaultConstructorMarker class, which is passed as null.
            val constructorRef = constructorRef
                ?: Calls::class.java.getDeclaredConstructor(
                    PhoneNumberDestination::class.java,
                    PhoneNumberSender::class.java,
                    CallsInboundContent::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return constructorRef.newInstance(
                from,
                to,
                content,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Calls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in options order, using the same adapters as fromJson.
        writer.beginObject()
        writer.name("from")
        destinationAdapter.toJson(writer, value_.from)
        writer.name("to")
        senderAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
