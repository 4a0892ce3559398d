/*
 * Describes a GraphQL query without variables that fetches permissionsGuids under me. It gives
 * Apollo the query text, a fixed id, a response adapter built on MeAdapter and the compiled
 * selection tree used to read results.
 */
package com.brarotro.conversations.sdk.internal.graphql.root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.root.adapter.MeAdapter
import com.brarotro.conversations.sdk.internal.graphql.root.selections.MeSelections
import com.brarotro.conversations.sdk.internal.graphql.root.type.QueryType

class NavigationQuery : Query<NavigationQueryData> {
    override fun name(): String = "NavigationQuery"

    override fun document(): String {
        return "query NavigationQuery { me { permissionsGuids } }"
    }

    override fun id(): String = "2455f42341a75e623037bca08d344a098b3cd1fb8b21969e0efe9be98ecc93cf"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = Unit // no variables

    override fun adapter(): Adapter<NavigationQueryData> {
        // obj() wraps MeAdapter so that it reads and writes the response data as a JSON object.
        return MeAdapter.obj()
    }

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = QueryType.type,
            ).selections(MeSelections.meSelections)
            .build()

    /**
     * Any two instances are equal because the query carries no variables. hashCode agrees with
     * this by using the class hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == NavigationQuery::class.java

    override fun hashCode(): Int = NavigationQuery::class.hashCode()
}
