package com.brarotro.conversations.sdk.models.auth

import com.squareup.moshi.JsonReader
import unnamed.ff2
import unnamed.oe2
import unnamed.ve2
import unnamed.ye2

@Suppress("unused")
class EndpointJsonAdapter(
    moshi: ye2
): oe2<Endpoint>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "endpoint")

    private val typeAdapter: oe2<EndpointType> =
        moshi.d(EndpointType::class.java, emptySet(), "type")

    private val endpointAdapter: oe2<String> =
        moshi.d(String::class.java, emptySet(), "endpoint")

    /**
     * This adapter has no reflective constructor cache because Endpoint has no defaults to fill
     * in.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Endpoint)"

    override fun fromJson(reader: JsonReader): Endpoint {
        var type: EndpointType? = null
        var endpoint: String? = null

        reader.c()
        while (reader.hasNext()) {
            when (reader.P(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // A JSON null for "type" or "endpoint" fails right away, because neither
                    // property has a default.
                    if (type == null) {
                        throw ff2.o("type", "type", reader)
                    }
                }
                1 -> {
                    endpoint = endpointAdapter.fromJson(reader)
                    if (endpoint == null) {
                        throw ff2.o("endpoint", "endpoint", reader)
                    }
                }
                -1 -> {
                    reader.S()
                    reader.skipValue()
                }
            }
        }
        reader.l()

        // Both fields are required, so an absent key throws once the object has been fully read.
        return Endpoint(
            type = type ?: throw ff2.h("type", "type", reader),
            endpoint = endpoint ?: throw ff2.h("endpoint", "endpoint", reader)
        )
    }

    override fun toJson(writer: ve2, value_: Endpoint?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.v("type")
        typeAdapter.toJson(writer, value_.type)
        writer.v("endpoint")
        endpointAdapter.toJson(writer, value_.endpoint)
        writer.m()
    }
}
