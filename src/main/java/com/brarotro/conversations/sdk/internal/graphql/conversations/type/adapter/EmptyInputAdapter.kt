/*
 * Serves filter fields whose value can be written only as null. Reading always throws, and toJson
 * never writes any JSON.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils

internal object EmptyInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw AdapterUtils.illegalState(
            reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position"
        )
    }

    /**
     * Runs NullCheckAdapter.checkNull on the value and then throws NullPointerException
     * unconditionally. A null value never gets here, because the nullable() wrapper used by
     * callers writes it itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        NullCheckAdapter.checkNull(value)
        throw NullPointerException()
    }
}
