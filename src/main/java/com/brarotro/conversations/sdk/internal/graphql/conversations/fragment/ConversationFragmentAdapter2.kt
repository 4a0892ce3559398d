/*
 * Maps a conversation view fragment to and from JSON one field at a time. fromJson fills sixteen
 * nullable locals while scanning the object's keys, then builds a ConversationViewFragment from
 * them. toJson writes the same keys in the fixed fieldNames order. The two timestamps go through
 * the custom scalar handling for TimestampScalarType; every other field uses a built-in nullable
 * string, int or boolean adapter. Both methods live in the companion object, so callers reach them
 * through the class name.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

abstract class ConversationFragmentAdapter2 : Adapter<ConversationViewFragment> {
    companion object {
        /**
         * A name's position in this list is the index that selectName returns, and the when
         * branches in fromJson match on those indexes. Adding or reordering a name means
         * renumbering the branches to match.
         */
        val fieldNames = listOf(
            "id",
            "shortId",
            "agentId",
            "authorAgentId",
            "status",
            "priority",
            "summary",
            "topic",
            "conversationChannel",
            "queueId",
            "customerId",
            "formId",
            "isInternal",
            "isMultichannel",
            "createdAt",
            "updatedAt"
        )

        /**
         * This method never calls beginObject or endObject, so the caller must place the reader
         * inside the object before calling and close it afterwards.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                ConversationViewFragment {
            // Each field starts as null and stays null if its key never appears, so a partial
            // response still yields a fragment.
            var id: String? = null
            var shortId: String? = null
            var agentId: String? = null
            var authorAgentId: String? = null
            var status: Int? = null
            var priority: Int? = null
            var summary: String? = null
            var topic: String? = null
            var conversationChannel: Int? = null
            var queueId: String? = null
            var customerId: String? = null
            var formId: String? = null
            var isInternal: Boolean? = null
            var isMultichannel: Boolean? = null
            var createdAt: String? = null
            var updatedAt: String? = null

            // Keys may come in any order. If a key appears twice, the later value overwrites the
            // earlier one.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> shortId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> agentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> authorAgentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> topic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> conversationChannel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> queueId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> customerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> formId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> isInternal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> isMultichannel = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The value read for TimestampScalarType is cast to String?; if that read
                    // produces a non-null value that is not a String, the cast throws
                    // ClassCastException.
                    14 -> createdAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
                    15 -> updatedAt = AdapterValueReader.readNullable(customScalarAdapters, TimestampScalarType.type, reader, customScalarAdapters) as String?
                    else -> break@loop
                }
            }
            // The arguments are positional, so this order must match the parameter order of
            // ConversationViewFragment's constructor. The parameters are not matched to
            // fieldNames.
            return ConversationViewFragment(
                id,
                shortId,
                agentId,
                authorAgentId,
                status,
                priority,
                summary,
                topic,
                conversationChannel,
                queueId,
                customerId,
                formId,
                isInternal,
                isMultichannel,
                createdAt,
                updatedAt
            )
        }

        /**
         * Writes only name/value pairs into an object the caller has already opened. A null field
         * is written as JSON null, so all sixteen keys always appear.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationViewFragment) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("shortId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortId)
            writer.name("agentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentId)
            writer.name("authorAgentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorAgentId)
            writer.name("status")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("priority")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
            writer.name("summary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
            writer.name("topic")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.topic)
            writer.name("conversationChannel")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.conversationChannel)
            writer.name("queueId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.queueId)
            writer.name("customerId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerId)
            writer.name("formId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.formId)
            writer.name("isInternal")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
            writer.name("isMultichannel")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMultichannel)
            writer.name("createdAt")
            // Looks up the adapter registered for the timestamp scalar and makes it nullable, so a
            // null createdAt is written as JSON null. updatedAt below is handled the same way.
            customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("updatedAt")
            customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(writer, customScalarAdapters, value.updatedAt)
        }
    }
}
