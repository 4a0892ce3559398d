/*
 * Reads and writes ApiHashResponse as a JSON object with three optional string fields. Parsing
 * walks the object once, keeps the last value seen for each known key and clears one mask bit per
 * key. Afterwards the mask decides whether the plain constructor can be used or whether the
 * missing fields must come from their declared defaults through a reflectively found constructor,
 * which is cached for later calls.
 */
package com.brarotro.conversations.sdk.internal.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiHashResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHashResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("endpointUrl", "accountHash", "username")

    /**
     * A single adapter serves all three fields, because they share the type String?.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endpointUrl")

    @Volatile
    private var constructorRef: Constructor<ApiHashResponse>? = null

    override fun fromJson(reader: JsonReader): ApiHashResponse {
        var endpointUrl: String? = null
        var accountHash: String? = null
        var username: String? = null
        // Bit 0 stands for endpointUrl, bit 1 for accountHash and bit 2 for username. A cleared
        // bit means the value was read from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are ignored.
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
        // This branch runs only when all three keys were read. For example, input holding just
        // accountHash leaves the mask at 0xFFFFFFFD. The else branch then runs, and the set bits 0
        // and 2 default endpointUrl and username.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ApiHashResponse(endpointUrl, accountHash, username)
        } else {
            // The arguments are the three fields, the int mask and a trailing marker, for which
            // null is passed below.
            val constructor =
                this.constructorRef
                    ?: ApiHashResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also {
                            this.constructorRef = it
                        }

            return constructor.newInstance(endpointUrl, accountHash, username, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiHashResponse?,
    ) {
        // Callers must wrap the adapter with nullSafe() to write a null response.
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

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ApiHashResponse)") }
}
