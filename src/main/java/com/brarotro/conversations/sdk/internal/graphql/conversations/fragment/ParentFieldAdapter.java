package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Reads and writes a selection whose only response key is "parent": the parent comment fragment,
 * whose parent object is read with ParentAdapter.
 */
public abstract class ParentFieldAdapter {
    /**
     * Response names are matched against JSON keys, so this string must equal the alias or field
     * name in the query.
     */
    public static final List<String> responseNames = CollectionsKt.listOf("parent");

    /**
     * ParentAdapter rewinds to read its fragments, so each parent object is buffered.
     */
    private static NullableAdapter<Parent> parentAdapter() {
        return new NullableAdapter<>(new ObjectAdapter<>(ParentAdapter.INSTANCE, true));
    }

    public static ParentCommentFragment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Parent parent = null;
        while (reader.selectName(responseNames) == 0) {
            parent = parentAdapter().fromJson(reader, customScalarAdapters);
        }
        return new ParentCommentFragment(parent);
    }

    public static void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ParentCommentFragment value) throws IOException {
        writer.name("parent");
        parentAdapter().toJson(writer, customScalarAdapters, value.getParent());
    }
}
