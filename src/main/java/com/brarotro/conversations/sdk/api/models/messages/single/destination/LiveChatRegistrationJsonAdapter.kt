/*
 * Converts LiveChatRegistration to and from a JSON object with keys "id" and "type". fromJson
 * accepts the keys in any order and records in a bitmask which ones appeared. It then picks a
 * constructor so that absent keys keep their Kotlin defaults. toJson writes both names in a fixed
 * order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
internal class LiveChatRegistrationJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<LiveChatRegistration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val singleMessageDestinationTypeAdapter: JsonAdapter<SingleMessageDestinationType> =
        moshi.adapter(SingleMessageDestinationType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<LiveChatRegistration>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LiveChatRegistration").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveChatRegistration {
        var id: String? = null
        var type: SingleMessageDestinationType? = null
        // Bit 0 stands for id and bit 1 for type, and a set bit means that parameter still needs
        // its default; starting from -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1 as Int).inv()
                }
                1 -> {
                    type = singleMessageDestinationTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // A JSON null for type raises a JsonDataException instead of falling back
                        // to the default.
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        mask0 = mask0 and (0x2 as Int).inv()
                    }
                }
                -1 -> {
                    // Names outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so both keys were read and the primary
        // constructor is called directly.
        return if (mask0 == -4) {
            LiveChatRegistration(
                id,
                type as SingleMessageDestinationType,
            )
        } else {
            // Example: input with only "id" leaves mask0 at -2, so the set bit 1 tells the
            // defaults constructor to use LIVE_CHAT_REGISTRATION for type.
            val localConstructor: Constructor<LiveChatRegistration> = this.constructorRef ?:
            LiveChatRegistration::class.java.getDeclaredConstructor(String::class.java, SingleMessageDestinationType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                id,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveChatRegistration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        singleMessageDestinationTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
