/*
 * Decodes and encodes DataCenter JSON objects with the keys locationCode and endpoints; the list
 * goes through a Moshi adapter for List<Endpoint>, which uses Endpoint's adapter for each element.
 * Both properties are required. fromJson fails on an explicit null as soon as it is read and on an
 * absent key once the object ends. toJson always writes both keys.
 */
package com.brarotro.conversations.sdk.models.auth

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class DataCenterJsonAdapter(
    moshi: Moshi
): JsonAdapter<DataCenter>() {

    /**
     * selectName returns the position in this list, 0 for locationCode and 1 for endpoints,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("locationCode", "endpoints")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locationCode")

    private val endpointsAdapter: JsonAdapter<List<Endpoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Endpoint::class.java), emptySet(), "endpoints")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DataCenter" + ")"
    }

    override fun fromJson(reader: JsonReader): DataCenter {
        var locationCode: String? = null
        var endpoints: List<Endpoint>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    locationCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, with the reader's path, rather than
                    // being left to look like a missing key.
                    if (locationCode == null) {
                        throw Util.unexpectedNull("locationCode", "locationCode", reader)
                    }
                }
                1 -> {
                    endpoints = endpointsAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw Util.unexpectedNull("endpoints", "endpoints", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local at null, so the elvis throws missingProperty; for
        // example, an object holding only locationCode fails on endpoints.
        return DataCenter(
            locationCode = locationCode ?: throw Util.missingProperty("locationCode", "locationCode", reader),
            endpoints = endpoints ?: throw Util.missingProperty("endpoints", "endpoints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DataCenter?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("locationCode")
        stringAdapter.toJson(writer, value_.locationCode)
        writer.name("endpoints")
        endpointsAdapter.toJson(writer, value_.endpoints)
        writer.endObject()
    }
}
