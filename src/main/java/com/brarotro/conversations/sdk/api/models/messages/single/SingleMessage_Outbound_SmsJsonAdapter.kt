/*
 * Converts SingleMessage.Outbound.Sms to and from a JSON object keyed from, to and content, with
 * each value parsed or written by the Moshi adapter for its type. fromJson tolerates any key order
 * and extra keys, tracking in a bitmask which of the three it saw. When one is missing, it builds
 * the object through a reflectively found constructor that applies Kotlin defaults. toJson writes
 * every key in a fixed order, including those whose values are null.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleMessage_Outbound_SmsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleMessage.Outbound.Sms>() {
    /**
     * The index of each name is what selectName yields, so reordering this list changes which
     * branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content")

    private val nullablePhoneNumberSenderAdapter: JsonAdapter<PhoneNumberSender?> =
        moshi.adapter(PhoneNumberSender::class.java, emptySet(), "from")

    private val nullablePhoneNumberDestinationAdapter: JsonAdapter<PhoneNumberDestination?> =
        moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")

    private val nullableSmsContentAdapter: JsonAdapter<SmsContent?> =
        moshi.adapter(SmsContent::class.java, emptySet(), "content")

    /**
     * Cached reflective constructor, set at most once per race and read without locking; volatile
     * keeps the write visible to other threads.
     */
    @Volatile private var constructorRef: Constructor<SingleMessage.Outbound.Sms>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.Sms)"

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Sms {
        reader.beginObject()
        var from: PhoneNumberSender? = null
        var to: PhoneNumberDestination? = null
        var content: SmsContent? = null
        // Starts as all ones; the branches clear bit 0 for from, bit 1 for to and bit 2 for
        // content once that key has been read.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    from = nullablePhoneNumberSenderAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    to = nullablePhoneNumberDestinationAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    content = nullableSmsContentAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Matches only when the low three bits are cleared, that is, when every key was read.
        if (mask == 0xFFFFFFF8.toInt()) {
            return SingleMessage.Outbound.Sms(
                from = from,
                to = to,
                content = content
            )
        } else {
            // Each remaining set bit asks the constructor to use that parameter's default. For
            // example, an empty JSON object leaves mask at -1, so all three parameters get their
            // defaults.
            val localConstructor: Constructor<SingleMessage.Outbound.Sms> =
                this.constructorRef ?:
                    SingleMessage.Outbound.Sms::class.java.getDeclaredConstructor(
                        PhoneNumberSender::class.java,
                        PhoneNumberDestination::class.java,
                        SmsContent::class.java,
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

    override fun toJson(writer: JsonWriter, value: SingleMessage.Outbound.Sms?) {
        // Rejects a null root value; use nullSafe() to allow it.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        nullablePhoneNumberSenderAdapter.toJson(writer, value.from)
        writer.name("to")
        nullablePhoneNumberDestinationAdapter.toJson(writer, value.to)
        writer.name("content")
        nullableSmsContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
