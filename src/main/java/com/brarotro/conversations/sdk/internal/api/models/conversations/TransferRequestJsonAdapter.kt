/*
 * Serializes TransferRequest as a JSON object with one "agentId" string, using Moshi's String
 * adapter for the value. fromJson skips unknown keys, notes in mask0 whether "agentId" was read,
 * and builds the request directly or through the cached reflective defaults constructor. toJson
 * rejects a null request and otherwise always writes the key.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferRequest>() {
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("TransferRequest").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("agentId")

    private val agentIdAdapter: JsonAdapter<String?> = moshi.adapter(
            kotlin.String::class.java, emptySet(), "agentId")

    @Volatile
    private var cachedConstructor: Constructor<TransferRequest>? = null

    public override fun fromJson(reader: JsonReader): TransferRequest {
        var agentId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "agentId" and -1 for any name not in options, whose value
            // is then discarded.
            when (reader.selectName(options)) {
                0 -> {
                    agentId = agentIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"agentId":"a1"} yields -2 and the plain constructor, while {"other":1}
        // keeps -1 and goes to the defaults constructor with bit 0 set.
        return if (mask0 == 0xfffffffe.toInt()) {
            TransferRequest(
                agentId = agentId
            )
        } else {
            val localConstructor: Constructor<TransferRequest> =
                this.cachedConstructor ?: TransferRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                agentId,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TransferRequest?) {
        // Callers needing null output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agentId")
        agentIdAdapter.toJson(writer, value_.agentId)
        writer.endObject()
    }
}
