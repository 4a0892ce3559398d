/*
 * Converts SingleMessage.Outbound.Rcs to and from a JSON object with the keys from, to and
 * content, delegating each value to a Moshi adapter for its type. While reading, fromJson clears
 * one mask bit per key it meets, and that mask decides whether the plain constructor or the
 * reflective default-argument constructor builds the result. Writing emits the three keys in a
 * fixed order. The adapters and the cached constructor are shared by all calls on one instance.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.rcs.RcsContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessage_Outbound_RcsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleMessage.Outbound.Rcs>() {
    /**
     * The position of each name here is the number selectName returns, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

    private val nullablePhoneNumberSenderAdapter: JsonAdapter<PhoneNumberSender?> =
        moshi.adapter(PhoneNumberSender::class.java, emptySet(), "from")

    private val nullablePhoneNumberDestinationAdapter: JsonAdapter<PhoneNumberDestination?> =
        moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")

    private val nullableRcsContentAdapter: JsonAdapter<RcsContent?> =
        moshi.adapter(RcsContent::class.java, emptySet(), "content")

    /**
     * Looked up on the first incomplete object and kept; volatile makes the stored reference
     * visible across threads.
     */
    @Volatile private var constructorRef: Constructor<SingleMessage.Outbound.Rcs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.Rcs)"

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Rcs {
        reader.beginObject()
        var from: PhoneNumberSender? = null
        var to: PhoneNumberDestination? = null
        var content: RcsContent? = null
        // -1 has every bit set; reading from clears bit 0, to clears bit 1 and content clears bit
        // 2, even when the value read is null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped by skipping both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one and the bit
                    // simply stays cleared.
                    from = nullablePhoneNumberSenderAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    to = nullablePhoneNumberDestinationAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    content = nullableRcsContentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared, reached only when all three keys were
        // present.
        if (mask == 0xFFFFFFF8.toInt()) {
            return SingleMessage.Outbound.Rcs(
                from = from,
                to = to,
                content = content
            )
        } else {
            // The extra Int carries the mask and the last argument is the marker slot, passed as
            // null. For example, JSON holding only to gives 0xFFFFFFFD & -1 = 0xFFFFFFFD, so bits
            // 0 and 2 stay set and from and content take their defaults.
            val localConstructor: Constructor<SingleMessage.Outbound.Rcs> =
                this.constructorRef ?:
                    SingleMessage.Outbound.Rcs::class.java.getDeclaredConstructor(
                        PhoneNumberSender::class.java,
                        PhoneNumberDestination::class.java,
                        RcsContent::class.java,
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

    override fun toJson(writer: JsonWriter, value: SingleMessage.Outbound.Rcs?) {
        // Nullable roots must go through nullSafe(); here null is rejected with an exception.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        nullablePhoneNumberSenderAdapter.toJson(writer, value.from)
        writer.name("to")
        nullablePhoneNumberDestinationAdapter.toJson(writer, value.to)
        writer.name("content")
        nullableRcsContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
