/*
 * Converts an EmailDraftFragment to and from JSON. fromJson reads the object's keys into ten
 * nullable locals by their index in fieldNames, then builds the fragment. toJson writes all ten
 * keys back in the same order. The two timestamps, createdAt and updatedAt, go through the custom
 * scalar handling for TimestampScalarType; the other eight fields are plain nullable strings. Both
 * methods sit in the companion object and work inside an object the caller opens and closes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

abstract class EmailDraftFragmentAdapter : Adapter<EmailDraftFragment> {
    companion object {
        /**
         * selectName returns positions in this list. Here the timestamps sit at indexes 6 and 7,
         * between content and customerAddress, and the when branches in fromJson rely on exactly
         * this order.
         */
        val fieldNames = listOf(
            "id",
            "conversationId",
            "subject",
            "agentId",
            "agentAddress",
            "content",
            "createdAt",
            "updatedAt",
            "customerAddress",
            "inReplyTo"
        )

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailDraftFragment {
            // Each local stays null if its key is absent from the input, so no field is required.
            var id: String? = null
            var conversationId: String? = null
            var subject: String? = null
            var agentId: String? = null
            var agentAddress: String? = null
            var content: String? = null
            var createdAt: String? = null
            var updatedAt: String? = null
            var customerAddress: String? = null
            var inReplyTo: String? = null

            // The loop ends on the first index that is not a listed position. Repeated keys keep
            // the last value read.
            loop@while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> conversationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> agentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> agentAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The timestamp value is cast to String?, so a non-null non-string result from
                    // the scalar read throws ClassCastException. updatedAt on the next line is
                    // read the same way.
                    6 -> createdAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
                    7 -> updatedAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
                    8 -> customerAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // inReplyTo is the last listed key at index 9; any new key needs the next
                    // index and a matching branch here.
                    9 -> inReplyTo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The arguments are positional and must follow the EmailDraftFragment constructor's
            // parameter order, which here happens to match fieldNames.
            return EmailDraftFragment(
                id,
                conversationId,
                subject,
                agentId,
                agentAddress,
                content,
                createdAt,
                updatedAt,
                customerAddress,
                inReplyTo
            )
        }

        /**
         * Null values become explicit JSON nulls, so the output always carries all ten keys. Their
         * order follows fieldNames.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailDraftFragment) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("conversationId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
            writer.name("subject")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
            writer.name("agentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentId)
            writer.name("agentAddress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentAddress)
            writer.name("content")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
            writer.name("createdAt")
            // The timestamp adapter comes from customScalarAdapters at each call, and nullable()
            // lets a missing createdAt be written as null. updatedAt follows the same path.
            customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("updatedAt")
            customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)
            writer.name("customerAddress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerAddress)
            writer.name("inReplyTo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.inReplyTo)
        }
    }
}
