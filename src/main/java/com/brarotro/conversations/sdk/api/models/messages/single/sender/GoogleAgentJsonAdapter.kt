/*
 * Reads and writes GoogleAgent as a JSON object with the keys "id" and "type", passing each value
 * to an adapter obtained from Moshi. While reading, fromJson records in a bit mask which keys it
 * has seen. That mask decides between the direct constructor and a reflective constructor that
 * supplies GoogleAgent's defaults. The reflective constructor is looked up once and kept in
 * constructorRef. toJson writes both fields in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class GoogleAgentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleAgent>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val typeAdapter: JsonAdapter<SingleMessageSenderType> =
        moshi.adapter(SingleMessageSenderType::class.java, emptySet(), "type")

    override fun toString(): String {
        // The capacity 33 is 21 characters for "GeneratedJsonAdapter(", plus 11 for "GoogleAgent",
        // plus 1 for ')'.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("GoogleAgent").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<GoogleAgent>? = null

    override fun fromJson(
        reader: JsonReader
    ): GoogleAgent {
        var id: String? = null
        var type: SingleMessageSenderType? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and clears the
            // same mask bit again.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    // Cleared only after a non-null type has been assigned, so the cast in the
                    // direct-constructor branch cannot see null.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their whole values, including nested objects, are skipped,
                    // so extra keys are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -4 only when both keys were read. For example, {"id":"x"} leaves the mask at
        // -3, and type becomes GOOGLE_AGENT through the defaults constructor.
        if (mask == -4) {
            return GoogleAgent(
                id = id,
                type = type as SingleMessageSenderType
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = GoogleAgent::class.java.getDeclaredConstructor(String::class.java,
                    SingleMessageSenderType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which parameters to default.
            return localConstructor.newInstance(
                id, type, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GoogleAgent?
    ) {
        if (value_ == null) {
            // Null input is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
