/*
 * Converts the navigation query's top-level JSON object, whose single field "me" holds a nullable
 * Me, to and from NavigationQueryData. Both directions wrap PermissionsGuidsAdapter in the same
 * way, so a value that is written reads back unchanged.
 */
package com.brarotro.conversations.sdk.internal.graphql.root.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.root.Me
import com.brarotro.conversations.sdk.internal.graphql.root.NavigationQueryData

internal object MeAdapter : Adapter<NavigationQueryData> {

    val RESPONSE_NAMES = listOf("me")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NavigationQueryData {
        // Stays null when the "me" key never appears, so a response without it still yields
        // NavigationQueryData(null).
        var me: Me? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads "me" as a nested object of its own, and nullable() turns a JSON
                // null into a null Me rather than failing.
                0 -> me = PermissionsGuidsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NavigationQueryData(me)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NavigationQueryData
    ) {
        writer.name("me")
        PermissionsGuidsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.me)
    }

}
