/*
 * Converts ActionResult to and from JSON objects keyed statusCode and message, delegating each
 * value to an adapter supplied by Moshi. fromJson records in a bitmask which keys appeared. It
 * calls the plain constructor when both keys appeared and a reflective default-filling constructor
 * otherwise. toJson writes both keys in a fixed order.
 */
package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ActionResultJsonAdapter(
    moshi: Moshi
): JsonAdapter<ActionResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "message")

    private val statusCodeAdapter: JsonAdapter<StatusCode> =
        moshi.adapter(StatusCode::class.java, emptySet(), "statusCode")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ActionResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ActionResult" + ")"
    }

    override fun fromJson(reader: JsonReader): ActionResult {
        var statusCode: StatusCode? = null
        var message: String? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = statusCodeAdapter.fromJson(reader)
                    // Bit 0 is statusCode and bit 1 is message. For example, JSON with only
                    // statusCode leaves mask at 0xFFFFFFFE, which fails the check below, and the
                    // still-set bit 1 tells the synthetic constructor to use message's default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested or not, so
                    // extra fields do not fail the decode.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (mask == 0xFFFFFFFC.toInt()) {
            ActionResult(
                statusCode = statusCode,
                message = message
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef ?: ActionResult::class.java.getDeclaredConstructor(
                StatusCode::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                statusCode,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActionResult?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Both keys are written for every value; whether a null value appears in the output is
        // decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("statusCode")
        statusCodeAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
