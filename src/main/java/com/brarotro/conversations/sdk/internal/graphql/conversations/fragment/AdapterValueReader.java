package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.json.JsonReader;

public abstract class AdapterValueReader {

    /**
     * Looks up the adapter registered for the scalar type in one set of adapters and reads with
     * another; wrapping in a NullableAdapter makes a JSON null come back as null instead of reaching the
     * scalar adapter.
     */
    public static Object readNullable(CustomScalarAdapters customScalarAdapters, CustomScalarType customScalarType, JsonReader jsonReader, CustomScalarAdapters readScalarAdapters) {
        return new NullableAdapter<Object>(customScalarAdapters.responseAdapterFor(customScalarType)).fromJson(jsonReader, readScalarAdapters);
    }
}
