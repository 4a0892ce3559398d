/*
 * Serves filter fields whose value can be written only as null. Reading always throws, and toJson
 * never produces output.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils

internal object UnusedInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        throw AdapterUtils.illegalState(
            reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position"
        )
    }

    /**
     * Runs NullCheckAdapter.checkNull and then always throws NullPointerException. The nullable()
     * wrapper in callers writes null values itself, so only non-null values arrive here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        NullCheckAdapter.checkNull(value)
        throw NullPointerException()
    }
}
