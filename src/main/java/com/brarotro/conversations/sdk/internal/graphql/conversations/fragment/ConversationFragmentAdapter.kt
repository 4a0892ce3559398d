/*
 * Converts between JSON and ConversationFragment for the sixteen names in fieldNames. fromJson
 * collects each value into a nullable local while selectName keeps matching, then builds the
 * fragment and requires the seven non-null properties to be present. toJson writes all sixteen
 * names and values in fieldNames order. Built-in String, Int and Boolean adapters handle plain
 * values, and both timestamps use the adapter registered in customScalarAdapters for
 * TimestampScalarType. Neither method opens or closes the JSON object, so the caller positions the
 * reader inside it and wraps the writes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType
import java.io.IOException

/**
 * [Adapter] for [ConversationFragment]
 */
abstract class ConversationFragmentAdapter : Adapter<ConversationFragment> {
    /**
     * All members are static on the companion; the abstract class declares nothing else.
     */
    companion object {
        /**
         * Response field names; the index matched by [JsonReader.selectName] picks the field to read.
         */
        @JvmField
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
            "updatedAt",
        )

        /**
         * Reads names until selectName returns something outside 0 to 15; a repeated name
         * overwrites the earlier value, and a missing one leaves its local null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ConversationFragment {
            // Even required properties start as null, so their absence is only detected by the !!
            // checks at construction.
            var id: kotlin.String? = null
            var shortId: kotlin.String? = null
            var agentId: kotlin.String? = null
            var authorAgentId: kotlin.String? = null
            var status: kotlin.Int? = null
            var priority: kotlin.Int? = null
            var summary: kotlin.String? = null
            var topic: kotlin.String? = null
            var conversationChannel: kotlin.Int? = null
            var queueId: kotlin.String? = null
            var customerId: kotlin.String? = null
            var formId: kotlin.String? = null
            var isInternal: kotlin.Boolean? = null
            var isMultichannel: kotlin.Boolean? = null
            var createdAt: kotlin.String? = null
            var updatedAt: kotlin.String? = null

            // Branch numbers must match positions in fieldNames: "conversationChannel" sits at
            // position 8, so selectName returns 8 and IntAdapter reads it.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // id uses the non-null StringAdapter, unlike the nullable fields that follow.
                    0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> shortId =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    2 -> agentId =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    3 -> authorAgentId =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // status, priority and conversationChannel use the non-null IntAdapter,
                    // matching their non-null Int properties.
                    4 -> status = com.apollographql.apollo3.api.IntAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    5 -> priority = com.apollographql.apollo3.api.IntAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    6 -> summary = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    7 -> topic = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    8 -> conversationChannel =
                        com.apollographql.apollo3.api.IntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    9 -> queueId =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    10 -> customerId =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    11 -> formId =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // isInternal is the only nullable Boolean; isMultichannel uses the non-null
                    // BooleanAdapter.
                    12 -> isInternal =
                        com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    13 -> isMultichannel =
                        com.apollographql.apollo3.api.BooleanAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    // The Timestamp adapter is looked up from customScalarAdapters on every read
                    // and is not wrapped with nullable(), matching the non-null createdAt and
                    // updatedAt.
                    14 -> createdAt =
                        customScalarAdapters.responseAdapterFor<kotlin.String>(TimestampScalarType.type).fromJson(reader, customScalarAdapters)

                    15 -> updatedAt =
                        customScalarAdapters.responseAdapterFor<kotlin.String>(TimestampScalarType.type).fromJson(reader, customScalarAdapters)

                    else -> {
                        // The loop's only exit; the collected values are then used as they stand.
                        break
                    }
                }
            }
            // Each !! throws NullPointerException when its name was absent, so a response lacking,
            // say, updatedAt fails here instead of yielding a partial fragment; the nine nullable
            // properties pass through unchecked.
            return ConversationFragment(
                id = id!!,
                shortId = shortId,
                agentId = agentId,
                authorAgentId = authorAgentId,
                status = status!!,
                priority = priority!!,
                summary = summary,
                topic = topic,
                conversationChannel = conversationChannel!!,
                queueId = queueId,
                customerId = customerId,
                formId = formId,
                isInternal = isInternal,
                isMultichannel = isMultichannel!!,
                createdAt = createdAt!!,
                updatedAt = updatedAt!!
            )
        }

        /**
         * Writes all sixteen keys in fieldNames order, optional nulls as JSON null; required
         * values go through the non-null adapters because the fragment's types guarantee them.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConversationFragment
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("shortId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortId)
            writer.name("agentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agentId)
            writer.name("authorAgentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorAgentId)
            writer.name("status")
            IntAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("priority")
            IntAdapter.toJson(writer, customScalarAdapters, value.priority)
            writer.name("summary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
            writer.name("topic")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.topic)
            writer.name("conversationChannel")
            IntAdapter.toJson(writer, customScalarAdapters, value.conversationChannel)
            writer.name("queueId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.queueId)
            writer.name("customerId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerId)
            writer.name("formId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.formId)
            writer.name("isInternal")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
            writer.name("isMultichannel")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultichannel)
            writer.name("createdAt")
            // Both timestamps use the same registered adapter lookup as fromJson.
            customScalarAdapters.responseAdapterFor<kotlin.String>(TimestampScalarType.type)
                .toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("updatedAt")
            customScalarAdapters.responseAdapterFor<kotlin.String>(TimestampScalarType.type)
                .toJson(writer, customScalarAdapters, value.updatedAt)
        }
    }
}
