/*
 * Reads and writes Endpoint as a JSON object with a type key, converted by Moshi's adapter for
 * EndpointType, and an endpoint string key. fromJson accepts keys in any order, skips unknown
 * ones, and throws if either required value is null or absent. toJson requires a non-null Endpoint
 * and emits type before endpoint.
 */
package com.brarotro.conversations.sdk.models.auth

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class EndpointJsonAdapter(
    moshi: Moshi
): JsonAdapter<Endpoint>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "endpoint")

    private val typeAdapter: JsonAdapter<EndpointType> =
        moshi.adapter(EndpointType::class.java, emptySet(), "type")

    private val endpointAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "endpoint")

    override fun toString(): String = "GeneratedJsonAdapter(Endpoint)"

    override fun fromJson(reader: JsonReader): Endpoint {
        var type: EndpointType? = null
        var endpoint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // typeAdapter can yield null for a JSON null, so this check keeps type
                    // non-null before Endpoint is built.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    endpoint = endpointAdapter.fromJson(reader)
                    if (endpoint == null) {
                        throw Util.unexpectedNull("endpoint", "endpoint", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys can only be detected after the whole object has been read, which is why
        // these checks come after endObject.
        return Endpoint(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Endpoint?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("endpoint")
        endpointAdapter.toJson(writer, value_.endpoint)
        writer.endObject()
    }
}
