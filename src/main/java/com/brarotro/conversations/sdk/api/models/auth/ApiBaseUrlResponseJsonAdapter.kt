/*
 * Converts ApiBaseUrlResponse to and from JSON with Moshi. fromJson walks the object, keeps the
 * three known string keys, skips all others, and clears one mask bit per key it reads. When all
 * three bits are cleared, the primary constructor builds the result. Otherwise the defaults-aware
 * constructor, found by reflection and cached, receives the mask so that missing keys take their
 * defaults. toJson writes the three names in a fixed order.
 */
package com.brarotro.conversations.sdk.api.models.auth

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

internal class ApiBaseUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiBaseUrlResponse>() {
    /**
     * The positions must stay in step with the when branches below: 0 endpointUrl, 1 accountHash,
     * 2 username.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endpointUrl", "accountHash", "username")

    /**
     * A single nullable String adapter serves all three properties, so a JSON null for any of them
     * is accepted as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endpointUrl")

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<ApiBaseUrlResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiBaseUrlResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiBaseUrlResponse {
        var endpointUrl: String? = null
        var accountHash: String? = null
        var username: String? = null
        // Each property read clears its bit; any bit still set falls back to the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each read overwrites the local and clears the same bit again, so
            // the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    endpointUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    accountHash = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
                2 -> {
                    username = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.shl(2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 cleared, meaning all three keys were seen. Example: a body
        // with only endpointUrl leaves 0xfffffffe, so the reflective path runs and accountHash and
        // username take their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            ApiBaseUrlResponse(
                endpointUrl = endpointUrl,
                accountHash = accountHash,
                username = username
            )
        } else {
            // The lookup signature is three Strings, the int mask and the marker. It must match
            // ApiBaseUrlResponse's property list exactly.
            @Suppress("DEPRECATION")
            (constructorRef ?:
                ApiBaseUrlResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            .newInstance(
                endpointUrl,
                accountHash,
                username,
                mask0,
                null
            )
        }
    }

    /**
     * A null argument throws rather than writing a JSON null. Callers needing that must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiBaseUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpointUrl")
        stringAdapter.toJson(writer, value_.endpointUrl)
        writer.name("accountHash")
        stringAdapter.toJson(writer, value_.accountHash)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
