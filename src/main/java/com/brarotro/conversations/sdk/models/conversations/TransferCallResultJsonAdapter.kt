/*
 * Converts TransferCallResult to and from JSON objects. fromJson reads "status" and "message"
 * through their own adapters and tracks which of them appeared in a two-bit mask. It then uses
 * either the plain constructor or a cached reflective defaults constructor. toJson writes both
 * keys in the same order.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes TransferCallResult; every field is optional, "status", "message" may be absent or null.
 */
class TransferCallResultJsonAdapter(moshi: Moshi) : JsonAdapter<TransferCallResult>() {
    /**
     * Index 0, "status", pairs with mask bit 0, and index 1, "message", with bit 1. Reordering
     * keys here requires reordering the branches and masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val nullableTransferCallStatusAdapter: JsonAdapter<TransferCallStatus?> = moshi.adapter(TransferCallStatus::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    @Volatile
    private var constructorRef: Constructor<TransferCallResult>? = null

    /**
     * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "TransferCallResult" + 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TransferCallResult").append(')') }

    override fun fromJson(reader: JsonReader): TransferCallResult {
        var status_: TransferCallStatus? = null
        var message_: String? = null
        // Example: {"status":"SUCCESS"} clears only bit 0, giving 0xfffffffe. That fails the check
        // below and goes through the defaults constructor, with message defaulting to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status_ = nullableTransferCallStatusAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message_ = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a JSON null, so an explicit null is kept.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys appeared, even if one held
        // JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            // Every optional field was present, so the constructor is called directly.
            return TransferCallResult(
                status = status_,
                message = message_
            )
        }
        // A set bit asks the synthetic defaults constructor for that parameter's default.
        val localConstructor: Constructor<TransferCallResult> = this.constructorRef ?:
            TransferCallResult::class.java.getDeclaredConstructor(TransferCallStatus::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            status_,
            message_,
            mask0,
            null
        )
    }

    /**
     * Keys are always written in the order status, then message; null fields follow the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TransferCallResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableTransferCallStatusAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
