package com.brarotro.conversations.sdk.internal.graphql.conversations;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;

/**
 * Helper for serializers that emit fields in sequence.
 */
public abstract class JsonWriterHelper {

    // Writes the value with the given adapter, then the name of the next field.
    public static void writeNamedField(int unboxedObject, Adapter adapter, JsonWriter writer, CustomScalarAdapters adapters, String fieldName) throws IOException {
        adapter.toJson(writer, adapters, unboxedObject);
        writer.name(fieldName);
    }
}
