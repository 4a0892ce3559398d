/*
 * Converts between JSON and ConversationChangeLogFragment for the twelve names in fieldNames, all
 * of them nullable. fromJson walks the names of an object the caller has already opened, keeps
 * each recognised value in a local and builds the fragment once selectName stops matching. toJson
 * writes the same twelve names, in the same order, into an object the caller has opened. id and
 * createdAt go through the custom scalar types BpcharScalarType and TimestampScalarType resolved
 * from customScalarAdapters, while the rest use Apollo's nullable String and Int adapters.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BpcharScalarType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType
import java.io.IOException

/**
 * [Adapter] for [ConversationChangeLogFragment]
 */
abstract class ConversationEventFragmentAdapter : Adapter<ConversationChangeLogFragment> {
    companion object {
        /**
         * Response field names; the index matched by [JsonReader.selectName] picks the field to read.
         */
        @JvmField
        val fieldNames = listOf(
            "id",
            "conversationId",
            "createdAt",
            "eventType",
            "actorId",
            "actorType",
            "actorValue",
            "fromId",
            "fromValue",
            "toId",
            "toValue",
            "metadata",
        )

        /**
         * The reader must already be inside the object, since neither beginObject nor endObject is
         * called here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ConversationChangeLogFragment {
            // Each local stays null if its name never appears, so an empty object yields a
            // fragment with all twelve properties null; a repeated name overwrites the earlier
            // value.
            var id: String? = null
            var conversationId: String? = null
            var createdAt: String? = null
            var eventType: Int? = null
            var actorId: String? = null
            var actorType: Int? = null
            var actorValue: String? = null
            var fromId: String? = null
            var fromValue: String? = null
            var toId: String? = null
            var toValue: String? = null
            var metadata: String? = null

            // Branch numbers must match positions in fieldNames; reordering that list without
            // renumbering would store values in the wrong properties. For example, "eventType"
            // sits at position 3, so selectName returns 3 and the Int adapter fills eventType.
            while (true) {
                // Any result other than 0 to 11 reaches the else branch, the loop's only exit.
                when (reader.selectName(fieldNames)) {
                    // The value is cast to String?, so the adapter registered for BpcharScalarType
                    // must yield a String or null, otherwise the cast throws ClassCastException.
                    0 -> id = AdapterValueReader.readNullable(
                        customScalarAdapters,
                        BpcharScalarType.type,
                        reader,
                        customScalarAdapters
                    ) as String?

                    1 -> conversationId = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    // createdAt takes the same path with TimestampScalarType and is kept as a
                    // String, not converted to a date type here.
                    2 -> createdAt = AdapterValueReader.readNullable(
                        customScalarAdapters,
                        TimestampScalarType.type,
                        reader,
                        customScalarAdapters
                    ) as String?

                    3 -> eventType =
                        com.apollographql.apollo3.api.NullableIntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    4 -> actorId = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    5 -> actorType =
                        com.apollographql.apollo3.api.NullableIntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    6 -> actorValue =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    7 -> fromId = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    8 -> fromValue =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    9 -> toId = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                    10 -> toValue =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    11 -> metadata =
                        com.apollographql.apollo3.api.NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )

                    else -> break
                }
            }
            // Values are passed through exactly as read, nulls included.
            return ConversationChangeLogFragment(
                id = id,
                conversationId = conversationId,
                createdAt = createdAt,
                eventType = eventType,
                actorId = actorId,
                actorType = actorType,
                actorValue = actorValue,
                fromId = fromId,
                fromValue = fromValue,
                toId = toId,
                toValue = toValue,
                metadata = metadata
            )
        }

        /**
         * Writes a name and a value for every property, nulls included, so the output always has
         * all twelve keys in fieldNames order; the caller must open and close the object.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConversationChangeLogFragment
        ) {
            writer.name("id")
            // nullable() wraps the looked-up scalar adapter so that a null id is written as JSON
            // null instead of reaching that adapter.
            customScalarAdapters.responseAdapterFor<String>(BpcharScalarType.type).nullable().toJson(
                writer,
                customScalarAdapters,
                value.id
            )
            writer.name("conversationId")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.conversationId
            )
            writer.name("createdAt")
            // Same lookup and nullable wrapping for TimestampScalarType.
            customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).nullable().toJson(
                writer,
                customScalarAdapters,
                value.createdAt
            )
            // From here the built-in nullable adapters write each value directly, emitting null
            // when it is absent.
            writer.name("eventType")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.eventType)
            writer.name("actorId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actorId)
            writer.name("actorType")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.actorType)
            writer.name("actorValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actorValue)
            writer.name("fromId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fromId)
            writer.name("fromValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fromValue)
            writer.name("toId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.toId)
            writer.name("toValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.toValue)
            writer.name("metadata")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.metadata)
        }
    }
}
