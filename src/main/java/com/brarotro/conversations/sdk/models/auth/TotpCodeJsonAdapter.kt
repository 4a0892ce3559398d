/*
 * Reads and writes `TotpCode` JSON objects with exactly the fields `code` and `period`. Reading
 * accepts the keys in any order and skips unknown keys. It rejects a null value or a missing key
 * for either field. The decoded object gets a fresh `start`, because `start` is not part of the
 * JSON.
 */
package com.brarotro.conversations.sdk.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TotpCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TotpCode>() {

    /**
     * The index of each name here is the branch number that `selectName` returns in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "period")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "period")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("TotpCode").append(')')
    }

    override fun fromJson(reader: JsonReader): TotpCode {
        var code: String? = null
        var period: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with the offending path, rather than being
                // treated as absent.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> period = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                -1 -> {
                    // Any unknown key returns -1, and its value is discarded so the reader stays
                    // aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing
        // property.
        return TotpCode(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TotpCode?) {
        // A null value cannot be written here; the caller must wrap the adapter with `nullSafe()`
        // to emit JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("period")
        longAdapter.toJson(writer, value_.period)
        writer.endObject()
    }
}
