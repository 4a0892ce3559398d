/*
 * Converts the WhatsApp variant of SingleMessageData to and from a JSON object with the keys from,
 * to, content and direction, handing each value to the Moshi adapter for its type. fromJson reads
 * keys in any order into locals, rejects a JSON null for any key, and tracks in a bit mask whether
 * direction was read. from, to and content are required, while an absent direction falls back to
 * the class's declared default through a synthetic constructor that is found once and cached.
 * toJson writes all four keys in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single

import com.brarotro.conversations.sdk.api.models.messages.single.SingleMessageData.WhatsApp
import com.brarotro.conversations.sdk.api.models.messages.single.destination.PhoneNumberDestination
import com.brarotro.conversations.sdk.api.models.messages.single.sender.PhoneNumberSender
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.single.content.whatsapp.WhatsAppContent
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleMessageData_WhatsAppJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsApp>() {

    /**
     * The order of these names fixes the indexes selectName returns, 0 for from up to 3 for
     * direction. Index 3 also matches direction's bit (8, that is 1 shl 3) in the mask.
     */
    private val options = JsonReader.Options.of(
        "from", "to", "content", "direction"
    )

    private val senderAdapter = moshi.adapter<PhoneNumberSender>(PhoneNumberSender::class.java, emptySet(), "from")
    private val destinationAdapter =
        moshi.adapter<PhoneNumberDestination>(PhoneNumberDestination::class.java, emptySet(), "to")
    private val contentAdapter = moshi.adapter<WhatsAppContent>(WhatsAppContent::class.java, emptySet(), "content")
    private val directionAdapter = moshi.adapter<Direction>(Direction::class.java, emptySet(), "direction")
    @Volatile
    private var constructorRef: Constructor<WhatsApp>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SingleMessageData.WhatsApp)"
    }

    override fun fromJson(reader: JsonReader): WhatsApp {
        reader.beginObject()
        var from: PhoneNumberSender? = null
        var to: PhoneNumberDestination? = null
        var content: WhatsAppContent? = null
        var direction: Direction? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key simply overwrites the local, so the last occurrence in the object
            // wins.
            mask = when (reader.selectName(options)) {
                0 -> {
                    from = senderAdapter.fromJson(reader)
                    // A JSON null fails at once with an error naming the property and the reader's
                    // path, since none of these four properties accept null.
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                    mask
                }
                1 -> {
                    to = destinationAdapter.fromJson(reader)
                    if (to == null) {
                        throw Util.unexpectedNull("to", "to", reader)
                    }
                    mask
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask
                }
                3 -> {
                    direction = directionAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", "direction", reader)
                    }
                    // Only direction clears a bit. Starting from -1, clearing bit 8 gives -9.
                    mask and 8.inv()
                }
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                    mask
                }
                else -> mask
            }
        }

        reader.endObject()
        // A mask of -9 means direction was read, so the plain constructor is enough. The cast
        // cannot fail, because bit 8 is cleared only after the null check passes.
        if (mask == -9) {
            return WhatsApp(
                from ?: throw Util.missingProperty("from", "from", reader),
                to ?: throw Util.missingProperty("to", "to", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                direction as Direction
            )
        } else {
            // With direction absent the mask stays -1. The Kotlin synthetic constructor then takes
            // the four values, the mask and a null DefaultConstructorMarker, and each set bit
            // tells it to use that parameter's default.
            val constructorRef = constructorRef ?: WhatsApp::class.java.getDeclaredConstructor(
                PhoneNumberSender::class.java,
                PhoneNumberDestination::class.java,
                WhatsAppContent::class.java,
                Direction::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // from, to and content must still be present. A null direction is harmless here
            // because its set bit makes the constructor use the default instead.
            return constructorRef.newInstance(
                from ?: throw Util.missingProperty("from", "from", reader),
                to ?: throw Util.missingProperty("to", "to", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                direction,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhatsApp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the adapter that reads it.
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
}
