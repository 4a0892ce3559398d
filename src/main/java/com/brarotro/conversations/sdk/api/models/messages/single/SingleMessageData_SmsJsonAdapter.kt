/*
 * Converts SingleMessageData.Sms to and from a JSON object with the keys from, to, content and
 * direction. Each value is handled by a Moshi adapter for its type, fetched once when this adapter
 * is built. fromJson reads the keys in any order into locals and records in a bit mask whether
 * direction arrived. It then builds the object through the plain constructor, or through a
 * default-argument constructor found by reflection and cached in a volatile field. toJson always
 * writes all four keys in one fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.sms.SmsContent
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * @see [SingleMessageData.Sms]
 */
internal class SingleMessageData_SmsJsonAdapter(moshi: Moshi) : JsonAdapter<SingleMessageData.Sms>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 3 in fromJson
     * depend on this exact order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("from", "to", "content", "direction")
    /**
     * Lookups happen here, so a type Moshi cannot adapt makes creating this adapter fail instead
     * of the first read.
     */
    val senderAdapter: JsonAdapter<PhoneNumberSender> = moshi.adapter(PhoneNumberSender::class.java,
            emptySet(), "from")
    val destinationAdapter: JsonAdapter<PhoneNumberDestination> =
            moshi.adapter(PhoneNumberDestination::class.java, emptySet(), "to")
    val contentAdapter: JsonAdapter<SmsContent> = moshi.adapter(SmsContent::class.java, emptySet(),
            "content")
    val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java, emptySet(),
            "direction")
    /**
     * Set on the first read that lacks direction. Because the field is volatile, other threads see
     * the cached value, and a race only repeats the lookup.
     */
    @Volatile
    var constructor: Constructor<SingleMessageData.Sms>? = null

    override fun fromJson(reader: JsonReader): SingleMessageData.Sms {
        reader.beginObject()
        // A set bit asks Kotlin to use the default for that parameter. Starting at -1 sets every
        // bit, and only bit 3 (value 8, the fourth parameter, direction) is ever cleared, giving
        // -9.
        var mask = -1
        var from: PhoneNumberSender? = null
        var to: PhoneNumberDestination? = null
        var content: SmsContent? = null
        var direction: Direction? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
            // null for any known key throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    from = senderAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                }
                1 -> {
                    to = destinationAdapter.fromJson(reader)
                    if (to == null) {
                        throw Util.unexpectedNull("to", "to", reader)
                    }
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                3 -> {
                    direction = directionAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", "direction", reader)
                    } else {
                        mask = mask and 0xfffffff7.toInt()
                    }
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With direction present, -1 and -9 gives -9 and the plain constructor runs; without
        // direction, mask stays -1 and the else branch runs. A missing from, to or content throws
        // in either branch, after endObject.
        if (mask == 0xfffffff7.toInt()) {
            // All parameters needed without default values were supplied
            return SingleMessageData.Sms (
				from ?: throw Util.missingProperty("from", "from", reader),
				to ?: throw Util.missingProperty("to", "to", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				direction as Direction
            )
        } else {
            var localConstructor = constructor
            if (localConstructor == null) {
                // The extra Int and marker parameters pick out the constructor Kotlin offers for
                // default arguments.
                localConstructor = SingleMessageData.Sms::class.java.getDeclaredConstructor(PhoneNumberSender::class.java,
                    PhoneNumberDestination::class.java, SmsContent::class.java, Direction::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructor = it }
            }
            // direction is null here; the set bit 3 makes the class supply its own default for it.
            return localConstructor.newInstance(
				from ?: throw Util.missingProperty("from", "from", reader),
				to ?: throw Util.missingProperty("to", "to", reader),
				content ?: throw Util.missingProperty("content", "content", reader),
				direction,
				mask,
				/* DefaultConstructorMarker= */ null
            )
        }
    }

    /**
     * Nested values are written by their own adapters, so their shape is decided there.
     */
    override fun toJson(writer: JsonWriter, value_: SingleMessageData.Sms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        senderAdapter.toJson(writer, value_.from)
        writer.name("to")
        destinationAdapter.toJson(writer, value_.to)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessageData.Sms)"
    }
}
