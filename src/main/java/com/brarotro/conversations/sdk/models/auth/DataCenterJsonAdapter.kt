package com.brarotro.conversations.sdk.models.auth

import com.google.android.material.shape.MaterialShapeUtils
import com.squareup.moshi.JsonReader
import unnamed.ff2
import unnamed.oe2
import unnamed.ve2
import unnamed.ye2

@Suppress("unused")
class DataCenterJsonAdapter(
    moshi: ye2
): oe2<DataCenter>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("locationCode", "endpoints")

    private val stringAdapter: oe2<String> =
        moshi.d(String::class.java, emptySet(), "locationCode")

    /**
     * The adapter is requested for the parameterized List of Endpoint, so each element is parsed
     * by the Endpoint adapter.
     */
    private val endpointsAdapter: oe2<List<Endpoint>> =
        moshi.d(MaterialShapeUtils.U(List::class.java, Endpoint::class.java), emptySet(), "endpoints")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DataCenter" + ")"
    }

    override fun fromJson(reader: JsonReader): DataCenter {
        var locationCode: String? = null
        var endpoints: List<Endpoint>? = null

        reader.c()
        while (reader.hasNext()) {
            when (reader.P(options)) {
                0 -> {
                    locationCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected as soon as it is read, because both
                    // properties are non-null and have no defaults.
                    if (locationCode == null) {
                        throw ff2.o("locationCode", "locationCode", reader)
                    }
                }
                1 -> {
                    endpoints = endpointsAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw ff2.o("endpoints", "endpoints", reader)
                    }
                }
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields in the
                    // JSON do not cause failure.
                    reader.S()
                    reader.skipValue()
                }
            }
        }
        reader.l()

        // A property that never appeared is reported as missing only after the whole object has
        // been read.
        return DataCenter(
            locationCode = locationCode ?: throw ff2.h("locationCode", "locationCode", reader),
            endpoints = endpoints ?: throw ff2.h("endpoints", "endpoints", reader)
        )
    }

    override fun toJson(writer: ve2, value_: DataCenter?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.v("locationCode")
        stringAdapter.toJson(writer, value_.locationCode)
        writer.v("endpoints")
        endpointsAdapter.toJson(writer, value_.endpoints)
        writer.m()
    }
}
