/*
 * Reads and writes `Totp` JSON objects, with `code` delegated to the adapter Moshi provides for
 * `TotpCode`. Both fields are nullable. When reading, each key that is seen clears a bit in a
 * mask. If both keys were present, the normal constructor is used. Otherwise a reflective defaults
 * constructor receives the mask and fills in the missing parameters with their defaults.
 */
package com.brarotro.conversations.sdk.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TotpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Totp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "label")

    private val nullableTotpCodeAdapter: JsonAdapter<TotpCode?> =
        moshi.adapter<TotpCode?>(TotpCode::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<Totp>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter").append('(').append("Totp").append(')')
    }

    override fun fromJson(reader: JsonReader): Totp {
        var label: String? = null
        var code: TotpCode? = null
        // All bits start set; bit 0 stands for `label` and bit 1 for `code`, and a set bit means
        // that parameter uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, because the key was
                    // present.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    code = nullableTotpCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is -1 with bits 0 and 1 cleared, meaning both keys were read and no defaults are
        // needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return Totp(
                label = label,
                code = code
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This looks up the synthetic constructor that takes the two fields, the bitmask
                // and a marker parameter.
                localConstructor = Totp::class.java.getDeclaredConstructor(
                    String::class.java,
                    TotpCode::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The constructor is cached in a volatile field. Concurrent first calls may each
                // look it up before one result is stored.
                constructorRef = localConstructor
            }
            // For example, if only `label` was read, the mask is 0xfffffffe, so `code` takes its
            // default of null.
            return localConstructor.newInstance(
                label,
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Totp?) {
        // A nullable `Totp` must be wrapped with `nullSafe()`; the fields themselves may be null
        // and are written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("code")
        nullableTotpCodeAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
