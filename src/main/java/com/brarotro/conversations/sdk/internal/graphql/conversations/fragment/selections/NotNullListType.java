package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.ObjectType;

public abstract class NotNullListType {

    /**
     * Builds [T!]!: neither the list nor any of its elements may be null, though the list may be
     * empty.
     */
    public static CompiledNotNullType notNullList(ObjectType objectType) {
        return CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(objectType)));
    }
}
