/*
 * Converts the "me" object to and from Me, whose only field is the permissionsGuids string list.
 * MeAdapter delegates the nested object to it, and toJson writes the list under the same key that
 * fromJson selects.
 */
package com.brarotro.conversations.sdk.internal.graphql.root.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.root.Me

internal object PermissionsGuidsAdapter : Adapter<Me> {

    val RESPONSE_NAMES = listOf("permissionsGuids")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Me {
        // Stays null until the key is selected, so it is still null after the loop when the object
        // has no "permissionsGuids".
        var permissionsGuids: List<String>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads each element with StringAdapter, so a null element is not
                // accepted.
                0 -> permissionsGuids = StringAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when the key was absent, so a Me is never built
        // without its list.
        return Me(
            permissionsGuids = permissionsGuids!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Me
    ) {
        writer.name("permissionsGuids")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.permissionsGuids)
    }

}
