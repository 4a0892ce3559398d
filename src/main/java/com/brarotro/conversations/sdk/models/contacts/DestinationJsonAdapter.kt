/*
 * Converts Destination values to and from JSON objects with four optional keys through Moshi.
 * fromJson reads keys in any order and passes each value to an adapter for its type. It records in
 * a bitmask which keys appeared, and toJson writes all four keys back in a fixed order. If every
 * key was seen, the primary constructor is called; otherwise a constructor found by reflection
 * receives the mask so that absent properties keep their Kotlin defaults.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class DestinationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Destination>() {
    /**
     * selectName returns a key's position in this list, from number at 0 to voiceClientType at 3,
     * which the when in fromJson matches; an unlisted key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "number",
            "channel",
            "ottAppId",
            "voiceClientType",
        )

    /**
     * One adapter serves both string properties, number and ottAppId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "number",
        )

    private val nullableMessageChannelAdapter: JsonAdapter<MessageChannel?> =
        moshi.adapter(
            MessageChannel::class.java,
            emptySet(),
            "channel",
        )

    private val nullableVoiceClientTypeAdapter: JsonAdapter<VoiceClientType?> =
        moshi.adapter(
            VoiceClientType::class.java,
            emptySet(),
            "voiceClientType",
        )

    /**
     * Filled on the first object that lacks a key; concurrent first calls may each do the lookup
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Destination>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Destination)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Destination {
        // All 32 bits start set and bits 0 to 3 are cleared as their keys are read, even for a
        // JSON null, so an explicit null replaces the default.
        var mask0 = -1
        reader.beginObject()
        var number: String? = null
        var channel: MessageChannel? = null
        var ottAppId: String? = null
        var voiceClientType: VoiceClientType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value, nested content included,
                    // and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    channel = nullableMessageChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    ottAppId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    voiceClientType = nullableVoiceClientTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Only when all four low bits are cleared was every key present. Reading just number and
        // channel leaves 0xFFFFFFFC, so bits 2 and 3 make ottAppId and voiceClientType take their
        // defaults in the else branch.
        if (mask0 == 0xFFFFFFF0.toInt()) {
            return Destination(
                number = number,
                channel = channel,
                ottAppId = ottAppId,
                voiceClientType = voiceClientType,
            )
        } else {
            // This is Kotlin's defaults constructor: the four properties, then the mask of which
            // ones to default, then a marker slot passed as null.
            val localConstructor: Constructor<Destination> =
                this.constructorRef ?: Destination::class.java.getDeclaredConstructor(
                    String::class.java,
                    MessageChannel::class.java,
                    String::class.java,
                    VoiceClientType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                number,
                channel,
                ottAppId,
                voiceClientType,
                mask0,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: Destination?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("channel")
        nullableMessageChannelAdapter.toJson(writer, value_.channel)
        writer.name("ottAppId")
        nullableStringAdapter.toJson(writer, value_.ottAppId)
        writer.name("voiceClientType")
        nullableVoiceClientTypeAdapter.toJson(writer, value_.voiceClientType)
        writer.endObject()
    }
}
