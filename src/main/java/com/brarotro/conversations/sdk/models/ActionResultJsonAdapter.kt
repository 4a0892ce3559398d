package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import unnamed.ff2
import unnamed.oe2
import unnamed.ve2
import unnamed.ye2

@Suppress("unused")
class ActionResultJsonAdapter(
    moshi: ye2
): oe2<ActionResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "message")

    private val statusCodeAdapter: oe2<StatusCode> =
        moshi.d(StatusCode::class.java, emptySet(), "statusCode")

    private val messageAdapter: oe2<String> =
        moshi.d(String::class.java, emptySet(), "message")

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

        reader.c()
        while (reader.hasNext()) {
            when (reader.P(options)) {
                0 -> {
                    statusCode = statusCodeAdapter.fromJson(reader)
                    // Clearing bit 0 records that "statusCode" was read, even when its value was
                    // null, so an explicit null is kept instead of the default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
            }
        }
        reader.l()

        // All-ones with bits 0 and 1 cleared means both properties were present, so the primary
        // constructor can be used without reflection.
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
                ff2.c
            ).also { constructorRef = it }
            localConstructor.newInstance(
                statusCode,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: ve2, value_: ActionResult?) {
        // Null input is rejected here rather than written, so callers that need null must wrap the
        // adapter.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.v("statusCode")
        statusCodeAdapter.toJson(writer, value_.statusCode)
        writer.v("message")
        messageAdapter.toJson(writer, value_.message)
        writer.m()
    }
}
