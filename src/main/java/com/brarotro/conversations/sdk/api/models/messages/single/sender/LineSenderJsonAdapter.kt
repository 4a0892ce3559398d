/*
 * Serializes LineSender to and from a JSON object keyed "channelId" and "type". fromJson collects
 * the two values and a presence mask, then builds the object directly if both keys were seen.
 * Otherwise it uses the cached defaults constructor, which gives LINE_OFFICIAL_ACCOUNT_SENDER for
 * a missing type or null for a missing channelId. toJson writes channelId and then type,
 * delegating each value to the matching field adapter.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LineSenderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineSender>() {

    /**
     * The index order matters: 0 is "channelId" and 1 is "type", and these indices map to the
     * branches in fromJson and to mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("channelId", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "channelId")

    private val typeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    override fun toString(): String {
        // The capacity 32 matches the output length: 21 plus 10 for "LineSender" plus 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("LineSender").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<LineSender>? = null

    override fun fromJson(
        reader: JsonReader
    ): LineSender {
        var channelId: String? = null
        var type: SingleMessageSenderType? = null
        // The bits work as a missing-field set. A cleared bit means the JSON supplied that
        // parameter, and a set bit means the constructor default applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is accepted, because channelId is nullable, and it still
                    // clears bit 0.
                    channelId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A null type is reported as an unexpected null at the reader's current path
                    // instead of silently falling back to the default.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. An empty object {} keeps the mask at -1 and goes to
        // the defaults constructor.
        if (mask == -4) {
            return LineSender(
                channelId = channelId,
                type = type as SingleMessageSenderType
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list must match LineSender's fields in declaration order, followed
                // by the Int mask and the marker type.
                localConstructor = LineSender::class.java.getDeclaredConstructor(String::class.java,
                    SingleMessageSenderType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                channelId, type, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LineSender?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        // channelId is written even when it is null, and the type key always follows it.
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
