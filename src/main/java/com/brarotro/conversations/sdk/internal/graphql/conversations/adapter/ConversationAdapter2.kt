/*
 * Converts ActiveConversationEvent2 to and from JSON by reading __typename, rewinding and passing
 * the whole object to EventFragmentAdapter, whose result is stored alongside the type name. The
 * rewind only works on a reader that can return to the start of the object, so the caller must
 * wrap this adapter with obj(true). On output, __typename is written first and
 * EventFragmentAdapter then writes into the same object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationEvent2
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EventFragmentAdapter

object ConversationAdapter2: Adapter<ActiveConversationEvent2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ActiveConversationEvent2 {
        // Must be set by the loop; if __typename is absent, the !! in the constructor call throws.
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val activeConversationEventFragment = EventFragmentAdapter.fromJson(reader, customScalarAdapters)
        return ActiveConversationEvent2(
            __typename = typeName!!,
            activeConversationEventFragment = activeConversationEventFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveConversationEvent2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EventFragmentAdapter.toJson(writer, customScalarAdapters, value.activeConversationEventFragment)
    }
}
