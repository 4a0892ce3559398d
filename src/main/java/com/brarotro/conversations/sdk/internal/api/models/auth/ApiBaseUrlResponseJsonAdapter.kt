/*
 * Converts ApiBaseUrlResponse to and from a JSON object with the keys endpointUrl, accountHash and
 * username. fromJson reads every known key through one nullable String adapter and records the
 * keys it saw in a bitmask. If all three keys were present, it calls the constructor directly.
 * Otherwise it calls Kotlin's defaults constructor through reflection. toJson writes all three
 * keys in a fixed order.
 */
package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiBaseUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiBaseUrlResponse>() {
    /**
     * The order of the keys sets the indices that selectName returns: endpointUrl is 0,
     * accountHash is 1 and username is 2. These map to mask bits 1, 2 and 4 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("endpointUrl", "accountHash", "username")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endpointUrl")

    @Volatile
    private var constructorRef: Constructor<ApiBaseUrlResponse>? = null

    override fun fromJson(reader: JsonReader): ApiBaseUrlResponse {
        var endpointUrl: String? = null
        var accountHash: String? = null
        var username: String? = null
        // Every bit starts set, and a bit that is still set means its parameter takes its default
        // value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the
                    // reader would stay out of step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endpointUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    accountHash = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 means bits 0 to 2 are cleared, so all three keys appeared, even if a value
        // was JSON null. For input with only endpointUrl and username, the mask is -1 and ~1 and
        // ~4, which is 0xFFFFFFFA. The else branch then runs, and bit 1 makes accountHash take its
        // default.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ApiBaseUrlResponse(
                endpointUrl,
                accountHash,
                username,
            )
        } else {
            // The lookup happens only while constructorRef is null. @Volatile makes the cached
            // reference visible to other threads.
            val constructor =
                constructorRef
                    ?: ApiBaseUrlResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { constructorRef = it }

            return constructor.newInstance(
                endpointUrl,
                accountHash,
                username,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiBaseUrlResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("endpointUrl")
        stringAdapter.toJson(writer, value.endpointUrl)

        writer.name("accountHash")
        stringAdapter.toJson(writer, value.accountHash)

        writer.name("username")
        stringAdapter.toJson(writer, value.username)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ApiBaseUrlResponse)") }
}
