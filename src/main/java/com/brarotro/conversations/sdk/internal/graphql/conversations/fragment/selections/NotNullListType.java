/*
 * Wraps an object type twice, so both the list and each element are non-null. For example, X
 * becomes the equivalent of [X!]!.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.ObjectType;

public abstract class NotNullListType {

    public static CompiledNotNullType notNullList(ObjectType objectType) {
        return new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(objectType)));
    }
}
